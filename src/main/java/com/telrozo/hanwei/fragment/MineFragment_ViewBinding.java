/*
 * Wires MineFragment's fields and click handling to its inflated layout, and later undoes that
 * wiring. The constructor looks up each required view by ID in the source view, casts it to the
 * field's type and stores it on the target. Fourteen views also get a debouncing click listener
 * that forwards to onViewClicked, and each of those views is kept in a private field so its
 * listener can be removed later. unbind is meant to run once after the constructor. It nulls the
 * target's view fields, detaches all fourteen listeners and drops the target reference.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.AutofitTextView;
import com.zhy.autolayout.AutoRelativeLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views whose listeners this binder installed, kept only so unbind can detach them; four of them
   * (collect, help, logout, evaluate) have no matching field on the target.
   */
  private View lookOrderClick;
  private View rlAddressClick;
  private View llIntegralClick;
  private View llScoreClick;
  private View rlPerformanceClick;
  private View rlIncomeClick;
  private View llSaleClick;
  private View llReceivingClick;
  private View llShipmentsClick;
  private View llObligationClick;
  private View tlCollectClick;
  private View rlHelpClick;
  private View tvLogoutClick;
  private View llEvaluateClick;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircularImageView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.look_order, "field 'mLookOrder' and method 'onViewClicked'");
    target.mLookOrder = Utils.castView(view, R.id.look_order, "field 'mLookOrder'", TextView.class);
    lookOrderClick = view;
    // DebouncingOnClickListener drops clicks arriving before it re-enables on the main thread, so
    // a quick double tap opens one screen, not two; the clicked view is passed on, and
    // onViewClicked switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
    rlAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    llScoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener and are bound with a single typed lookup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_mine_point, "field 'tvPoint'", AutofitTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_mine_commission, "field 'tvCommission'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_performance, "field 'rlPerformance' and method 'onViewClicked'");
    target.rlPerformance = Utils.castView(view, R.id.rl_performance, "field 'rlPerformance'", RelativeLayout.class);
    rlPerformanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rlIncome' and method 'onViewClicked'");
    target.rlIncome = Utils.castView(view, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    rlIncomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvObliNumber = Utils.findRequiredViewAsType(source, R.id.tv_obligation_number, "field 'tvObliNumber'", TextView.class);
    target.tvShipNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipments_number, "field 'tvShipNumber'", TextView.class);
    target.tvReceNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiving_number, "field 'tvReceNumber'", TextView.class);
    target.tvEvalNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvalNumber'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    llSaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiving, "field 'llReceiving' and method 'onViewClicked'");
    target.llReceiving = Utils.castView(view, R.id.ll_receiving, "field 'llReceiving'", LinearLayout.class);
    llReceivingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipments, "field 'llShipments' and method 'onViewClicked'");
    target.llShipments = Utils.castView(view, R.id.ll_shipments, "field 'llShipments'", LinearLayout.class);
    llShipmentsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_obligation, "field 'llObligation' and method 'onViewClicked'");
    target.llObligation = Utils.castView(view, R.id.ll_obligation, "field 'llObligation'", LinearLayout.class);
    llObligationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenmber = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMenmber'", TextView.class);
    // Bound for clicks only: the fragment has no field for this view, so only the local reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.tl_collect, "method 'onViewClicked'");
    tlCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    rlHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onViewClicked'");
    llEvaluateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this so the clearing below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view hierarchy; fragment code
    // reading them after this sees null.
    target.ivUserAvatar = null;
    target.mLookOrder = null;
    target.rlAddress = null;
    target.llIntegral = null;
    target.llScore = null;
    target.tvName = null;
    target.tvPoint = null;
    target.tvCommission = null;
    target.rlPerformance = null;
    target.rlIncome = null;
    target.tvObliNumber = null;
    target.tvShipNumber = null;
    target.tvReceNumber = null;
    target.tvEvalNumber = null;
    target.tvSaleNumber = null;
    target.llSale = null;
    target.llReceiving = null;
    target.llShipments = null;
    target.llObligation = null;
    target.tvMenmber = null;

    // Removing each listener breaks the link from the view back to this binder and, through it, to
    // the fragment.
    lookOrderClick.setOnClickListener(null);
    lookOrderClick = null;
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    llIntegralClick.setOnClickListener(null);
    llIntegralClick = null;
    llScoreClick.setOnClickListener(null);
    llScoreClick = null;
    rlPerformanceClick.setOnClickListener(null);
    rlPerformanceClick = null;
    rlIncomeClick.setOnClickListener(null);
    rlIncomeClick = null;
    llSaleClick.setOnClickListener(null);
    llSaleClick = null;
    llReceivingClick.setOnClickListener(null);
    llReceivingClick = null;
    llShipmentsClick.setOnClickListener(null);
    llShipmentsClick = null;
    llObligationClick.setOnClickListener(null);
    llObligationClick = null;
    tlCollectClick.setOnClickListener(null);
    tlCollectClick = null;
    rlHelpClick.setOnClickListener(null);
    rlHelpClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
    llEvaluateClick.setOnClickListener(null);
    llEvaluateClick = null;

    // Marks the binder as spent for the check at the top of this method.
    this.target = null;
  }
}
