/*
 * Binds CategoryFragment's left list, pager and floating image, and routes clicks on the floating
 * image and the search icon to onViewClicked. References to both clicked views are kept so that
 * unbind can remove their listeners. unbind then nulls the fragment's fields and the target, and a
 * second call throws.
 */
package com.telrozo.hanwei.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.NoScrollViewPager;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  private View fabView;

  private View searchView;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", NoScrollViewPager.class);
    View view;
    // The single fab lookup serves both the field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLeft = null;
    target.vpCategory = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
