/*
 * Binds a GoodsListActivity to its layout with ButterKnife. The constructor finds each required
 * view by id, casts it to the declared field type and stores it on the activity. It also attaches
 * debounced click listeners to five views that all call the activity's onViewClicked, and it
 * resolves the two color fields through the context's theme. unbind reverses this once, clearing
 * fields and listeners; calling it again throws.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the already-cleared check tests.
   */
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners: the price,
   * rebate, back, volume and comprehensive views, in constructor order.
   */
  private View view2131624195;

  private View view2131624198;

  private View view2131624131;

  private View view2131624201;

  private View view2131624193;

  @UiThread
  public GoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvGoods'", RecyclerView.class);
    // viewEmpty is declared as a plain View, so no cast or type check is done.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.esl = Utils.findRequiredViewAsType(source, R.id.esl, "field 'esl'", EasyRefreshLayout.class);
    // The price and rebate tabs are both fields and click targets: each view is found once, cast
    // for the field, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view2131624195 = view;
    // Debounced so a rapid repeat tap does not reach the handler again right away. onViewClicked
    // picks the action by view id, and for sort tabs it clears the list and reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rebate, "field 'llRebate' and method 'onViewClicked'");
    target.llRebate = Utils.castView(view, R.id.ll_rebate, "field 'llRebate'", LinearLayout.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRebate = Utils.findRequiredViewAsType(source, R.id.iv_rebate, "field 'ivRebate'", ImageView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    // Back, volume and comprehensive are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume, "method 'onViewClicked'");
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "method 'onViewClicked'");
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res= context.getResources();
    // One theme lookup serves both colors, so themed color resources resolve for the current
    // theme.
    Resources.Theme theme=context.getTheme();
    target.green = Utils.getColor(res, theme, R.color.white);
    target.gray = Utils.getColor(res, theme, R.color.login_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvComprehensive = null;
    target.tvPrice = null;
    target.rvGoods = null;
    target.viewEmpty = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.esl = null;
    target.llPrice = null;
    target.ivPrice = null;
    target.llRebate = null;
    target.ivRebate = null;
    target.tvRebate = null;
    target.tvVolume = null;
    target.ivVolume = null;

    // Each listener captures target, so detaching it keeps a view that outlives the activity from
    // keeping the activity reachable.
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;

    // Set last, so a second unbind fails on the null check.
    this.target = null;
  }
}
