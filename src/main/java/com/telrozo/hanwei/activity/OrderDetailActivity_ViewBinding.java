/*
 * Binds OrderDetailActivity's annotated view fields and its back-button click to the inflated
 * layout. The constructor looks up each view by id in source, checks its type and assigns it to
 * the target's field. It then attaches a click listener to the back button that forwards to
 * onViewClicked. unbind reverses all of this, nulling each field and detaching the listener, and
 * may be called only once per binding.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.GroupDownTimer;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove its listener.
   */
  private View view2131624131;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvOrderDetailGoods = Utils.findRequiredViewAsType(source, R.id.lv_order_detail_goods, "field 'lvOrderDetailGoods'", RecyclerView.class);
    target.tvLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_logistics_fee, "field 'tvLogisticsFee'", TextView.class);
    target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tvDiscountFee'", TextView.class);
    target.svOrderDetail = Utils.findRequiredViewAsType(source, R.id.sv_order_detail, "field 'svOrderDetail'", ScrollView.class);
    target.tvCreation = Utils.findRequiredViewAsType(source, R.id.tv_item_creation, "field 'tvCreation'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_item_payment, "field 'tvPayment'", TextView.class);
    target.tvShipments = Utils.findRequiredViewAsType(source, R.id.tv_item_shipments, "field 'tvShipments'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_item_success, "field 'tvSuccess'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotal'", TextView.class);
    target.tvGoodsFee = Utils.findRequiredViewAsType(source, R.id.tv_goods_fee, "field 'tvGoodsFee'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", GroupDownTimer.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvNumber'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlNumber'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The back button is looked up only to attach a click handler; it is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624131 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvOrderDetailGoods = null;
    target.tvLogisticsFee = null;
    target.tvDiscountFee = null;
    target.svOrderDetail = null;
    target.tvCreation = null;
    target.tvPayment = null;
    target.tvShipments = null;
    target.tvSuccess = null;
    target.tvRemark = null;
    target.tvTotal = null;
    target.tvGoodsFee = null;
    target.timer = null;
    target.tvTimer = null;
    target.llTimer = null;
    target.tvNumber = null;
    target.rlDiscount = null;
    target.rlNumber = null;
    target.ivArrow = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    this.target = null;
  }
}
