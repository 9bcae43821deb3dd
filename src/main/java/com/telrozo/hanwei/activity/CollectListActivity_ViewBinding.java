/*
 * Wires CollectListActivity's views. The constructor looks up each required view in source,
 * assigns it to the target's fields and attaches a debouncing click listener that forwards
 * back-button taps to onViewClicked. unbind reverses this by clearing the fields and the listener.
 * A second unbind call throws IllegalStateException because target is cleared on the first one.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class CollectListActivity_ViewBinding<T extends CollectListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131624131;

  @UiThread
  public CollectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted string names the field in
    // that error.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624131 = view;
    // Rapid repeat clicks are ignored, so finish is not triggered several times by one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCollect = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.viewEmpty = null;
    target.tvTitle = null;

    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    // Cleared last; the null check at the top then rejects any further unbind call.
    this.target = null;
  }
}
