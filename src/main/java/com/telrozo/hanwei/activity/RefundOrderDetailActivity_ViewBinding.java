/*
 * Connects RefundOrderDetailActivity's annotated fields to the views under a given root and sends
 * clicks on the reason text, the three voucher slots, the back control and the confirm button to
 * its onViewClicked. The constructor looks up each view by ID and keeps every clickable one in a
 * private field. unbind undoes this in the opposite direction: it nulls the activity's view
 * fields, removes each listener, then clears target so a second call throws.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class RefundOrderDetailActivity_ViewBinding<T extends RefundOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds one view that was given a click listener, so unbind can remove
   * it later.
   */
  private View view2131624269;

  private View view2131624271;

  private View view2131624923;

  private View view2131624925;

  private View view2131624927;

  private View view2131624921;

  @UiThread
  public RefundOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing from the layout or has the wrong type; the
    // quoted text names the member in that error.
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund_mode, "field 'rvRefund'", RecyclerView.class);
    // tvCause is both a field and a click target, so the one view is cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund_cause, "field 'tvCause' and method 'onViewClicked'");
    target.tvCause = Utils.castView(view, R.id.tv_refund_cause, "field 'tvCause'", TextView.class);
    view2131624921 = view;
    // ButterKnife's debouncing listener drops a click that follows another in quick succession, so
    // a double tap on a control reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_refund_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_refund_one, "field 'llOne'", LinearLayout.class);
    view2131624923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_refund_two, "field 'llTwo'", LinearLayout.class);
    view2131624925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_three, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.ll_refund_three, "field 'llThree'", LinearLayout.class);
    view2131624927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // Back and confirm are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund_confirm, "method 'onViewClicked'");
    view2131624271 = view;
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
    // Calling unbind twice fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRefund = null;
    target.tvCause = null;
    target.tvRefundFee = null;
    target.edRemark = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivOne = null;

    // Removing the listeners drops the inner classes that hold target, so the views no longer
    // reach the activity.
    view2131624921.setOnClickListener(null);
    view2131624921 = null;
    view2131624923.setOnClickListener(null);
    view2131624923 = null;
    view2131624925.setOnClickListener(null);
    view2131624925 = null;
    view2131624927.setOnClickListener(null);
    view2131624927 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;

    this.target = null;
  }
}
