/*
 * Connects the seven view fields of a HomeProductListAdapter.ViewHolder to views inside one row,
 * and disconnects them again. The constructor looks up each id under the source view and stores
 * the view on the target. unbind clears those fields and the target reference, so it can succeed
 * only once per binding.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class HomeProductListAdapter$ViewHolder_ViewBinding<T extends HomeProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeProductListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name is put into that error message.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductExchangePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_exchange_price, "field 'tvProductExchangePrice'", TextView.class);
    target.tvReturnPoint = Utils.findRequiredViewAsType(source, R.id.tv_subtract_price, "field 'tvReturnPoint'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_has_identity, "field 'rlIdentity'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductExchangePrice = null;
    target.tvReturnPoint = null;
    target.rlItem = null;
    target.rlIdentity = null;

    this.target = null;
  }
}
