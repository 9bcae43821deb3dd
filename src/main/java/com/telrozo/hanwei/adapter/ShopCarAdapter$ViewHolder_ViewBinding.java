/*
 * Binds the seven views of one shopping cart group row into a ShopCarAdapter.ViewHolder and clears
 * them again. The constructor resolves each id under the row's root and stores the view in the
 * holder's fields. unbind nulls the same fields and the target, and a second call throws.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class ShopCarAdapter$ViewHolder_ViewBinding<T extends ShopCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // rlCouponInfo and llTimeOutGoods are plain Views, so only their presence is checked. The
    // typed lookups also fail when a view has a different class, and the quoted field name appears
    // in the error message.
    target.rlCouponInfo = Utils.findRequiredView(source, R.id.rl_coupon_info, "field 'rlCouponInfo'");
    target.cbGroup = Utils.findRequiredViewAsType(source, R.id.group_checkbox, "field 'cbGroup'", CheckBox.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_description, "field 'tvActivityDesc'", TextView.class);
    target.tvGotoActivity = Utils.findRequiredViewAsType(source, R.id.tv_go_to_activity, "field 'tvGotoActivity'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods_in_shop_car, "field 'rvGoods'", RecyclerView.class);
    target.llTimeOutGoods = Utils.findRequiredView(source, R.id.ll_timeout_goods, "field 'llTimeOutGoods'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCouponInfo = null;
    target.cbGroup = null;
    target.tvActivityType = null;
    target.tvActivityDesc = null;
    target.tvGotoActivity = null;
    target.rvGoods = null;
    target.llTimeOutGoods = null;

    this.target = null;
  }
}
