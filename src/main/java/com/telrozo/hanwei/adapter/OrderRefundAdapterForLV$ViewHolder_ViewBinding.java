/*
 * Binds the nine views of one refund list row into an OrderRefundAdapterForLV.ViewHolder and later
 * releases them. The constructor looks up each id under the given root view and writes the result
 * straight into the holder's package-visible fields. unbind then nulls those same fields and drops
 * the target, so the two must run in that order and unbind only once.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telrozo.hanwei.R;

public class OrderRefundAdapterForLV$ViewHolder_ViewBinding<T extends OrderRefundAdapterForLV.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRefundAdapterForLV$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // from the layout, and the typed form also fails when the view has a different class.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", PorterShapeImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSkustr = Utils.findRequiredViewAsType(source, R.id.tv_skustr, "field 'tvSkustr'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    // These two are kept as plain View, so only their presence is checked and no type check is
    // made.
    target.tvRefundAddressInfo = Utils.findRequiredView(source, R.id.tv_refund_address_info, "field 'tvRefundAddressInfo'");
    target.rlRefundAddressInfo = Utils.findRequiredView(source, R.id.rl_refund_address_info, "field 'rlRefundAddressInfo'");
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after the first has cleared the target, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvSkustr = null;
    target.tvGoodsNumber = null;
    target.tvRefundAddressInfo = null;
    target.rlRefundAddressInfo = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;

    this.target = null;
  }
}
