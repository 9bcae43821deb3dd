/*
 * Binds HomeFragment's fields to views and resources in the ButterKnife style. The constructor
 * looks up each required view by id in source and casts it into a target field. It also attaches a
 * debouncing click listener on the fab that calls onViewClicked, and resolves the divider colour
 * using the context's theme. unbind nulls those fields and detaches the listener. A second unbind
 * throws IllegalStateException.
 */
package com.telrozo.hanwei.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the fab view so that unbind can remove its click listener after target.fab has been
   * cleared.
   */
  private View view2131624345;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvMainHome = Utils.findRequiredViewAsType(source, R.id.rv_main_home, "field 'rvMainHome'", RecyclerView.class);
    target.esl = Utils.findRequiredViewAsType(source, R.id.esl, "field 'esl'", EasyRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colour is resolved through the current theme as well as the resources.
    target.dividerColor = Utils.getColor(res, theme, R.color.light_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMainHome = null;
    target.esl = null;
    target.etSearch = null;
    target.fab = null;

    view2131624345.setOnClickListener(null);
    view2131624345 = null;

    this.target = null;
  }
}
