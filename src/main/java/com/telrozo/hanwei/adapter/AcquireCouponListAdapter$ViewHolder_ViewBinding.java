/*
 * Wires the four text views of an AcquireCouponListAdapter row holder to the matching views under
 * the given root view, and clears them again on unbind. The constructor must run first, and unbind
 * can succeed only once for each binding.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

@SuppressWarnings("unchecked")
public class AcquireCouponListAdapter$ViewHolder_ViewBinding<T extends AcquireCouponListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AcquireCouponListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view found is not a
    // TextView, so the layout must contain all four ids.
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponFee = null;
    target.tvCouponDescription = null;
    target.tvGet = null;
    target.tvDate = null;

    this.target = null;
  }
}
