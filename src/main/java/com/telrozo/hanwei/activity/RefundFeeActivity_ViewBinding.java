/*
 * Binds RefundFeeActivity's views. The constructor finds each required view in source, assigns it
 * to the matching activity field, and routes clicks on tv_refund_reason, iv_back, iv_information
 * and tv_commit to onViewClicked through debouncing listeners. unbind reverses this: it nulls the
 * activity's fields and detaches every listener it set, and it may be called only once.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.ListViewForScrollView;

public class RefundFeeActivity_ViewBinding<T extends RefundFeeActivity> implements Unbinder {
  protected T target;

  /**
   * The four click sources are kept so unbind can remove their listeners; only tv_refund_reason is
   * also an activity field.
   */
  private View tvRefundReasonView;

  private View ivBackView;

  private View ivInformationView;

  private View tvCommitView;

  @UiThread
  public RefundFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvOrderRefundGoods = Utils.findRequiredViewAsType(source, R.id.lv_order_refund_goods, "field 'lvOrderRefundGoods'", ListViewForScrollView.class);
    // tv_refund_reason is both the reason field and a click source, so it is found once, cast to
    // TextView for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onViewClicked'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    tvRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
    // et_refund_description is bound as a plain TextView, matching the field's declared type in
    // the activity.
    target.etRefundDescription = Utils.findRequiredViewAsType(source, R.id.et_refund_description, "field 'etRefundDescription'", TextView.class);
    target.svOrderDetail = Utils.findRequiredViewAsType(source, R.id.sv_order_detail, "field 'svOrderDetail'", ScrollView.class);
    // iv_back, iv_information and tv_commit only get click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information, "method 'onViewClicked'");
    ivInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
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
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvOrderRefundGoods = null;
    target.tvRefundReason = null;
    target.tvRefundFee = null;
    target.etRefundDescription = null;
    target.svOrderDetail = null;

    // Removing the listeners releases the anonymous classes, which capture the constructor's
    // target, so the views stop referencing the activity.
    tvRefundReasonView.setOnClickListener(null);
    tvRefundReasonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInformationView.setOnClickListener(null);
    ivInformationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
