/*
 * Binds the fragment's list, refresh layout, empty view and empty-text fields to views in the
 * inflated layout, and clears them again on unbind.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class AcquireCouponFragment_ViewBinding<T extends AcquireCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AcquireCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in source; the quoted text names the field
    // in ButterKnife's error if the view is absent.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCoupon'", RecyclerView.class);
    target.esl = Utils.findRequiredViewAsType(source, R.id.esl, "field 'esl'", EasyRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCoupon = null;
    target.esl = null;
    target.viewEmpty = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
