/*
 * Binds a CouponListAdapter.ViewHolder to the child views of an inflated coupon row, and releases
 * them again. The constructor fills each of the holder's five view fields from the source view.
 * unbind nulls those fields and drops the target, so it can run only once per binding.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class CouponListAdapter$ViewHolder_ViewBinding<T extends CouponListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field name, so an absent id fails with an exception naming the field
    // instead of leaving the field null.
    target.rlCoupon = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCoupon = null;
    target.tvCouponFee = null;
    target.tvCouponDescription = null;
    target.tvUse = null;
    target.tvDate = null;

    this.target = null;
  }
}
