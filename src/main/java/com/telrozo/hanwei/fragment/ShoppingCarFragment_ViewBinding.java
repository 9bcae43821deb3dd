/*
 * Binds the shopping-cart fragment's fields to views in its inflated layout and routes five
 * clickable views to a single handler. The constructor looks up each required view in source,
 * casts it to the field's type, and assigns it to target. For clickable views it also keeps the
 * raw view reference and attaches a debouncing listener that calls target.onViewClicked. unbind
 * undoes all of this in reverse: it clears the fields, detaches the listeners and drops the
 * references, and it may be called only once per instance.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class ShoppingCarFragment_ViewBinding<T extends ShoppingCarFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already unbound.
   */
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View allCheckBoxViewRef;

  private View goPayViewRef;

  private View tvEditViewRef;

  private View llBackViewRef;

  private View tvDeleteViewRef;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For each clickable view the shared local is reused in the same order: find, cast into the
    // field, remember the raw reference, attach a listener.
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onViewClicked'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxViewRef = view;
    // DebouncingOnClickListener drops clicks arriving before its re-enable is posted back to the
    // main thread, so a fast double tap yields one onViewClicked; all five listeners call the same
    // method, which must tell views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which combines lookup and cast in
    // one call.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shop_car, "field 'rvShopCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", EasyRefreshLayout.class);
    // No cast is applied here, so viewEmpty is bound as a plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.iv_back, "field 'llBack'", LinearLayout.class);
    llBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGOPay = Utils.findRequiredViewAsType(source, R.id.rl_go_pay, "field 'rlGOPay'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvDeleteCount = Utils.findRequiredViewAsType(source, R.id.tv_delete_count, "field 'tvDeleteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails loudly instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view hierarchy be collected while the fragment object itself may
    // still be alive.
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.rvShopCar = null;
    target.refreshLayout = null;
    target.viewEmpty = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.llBack = null;
    target.rlGOPay = null;
    target.rlDelete = null;
    target.tvDeleteCount = null;
    target.tvDelete = null;
    target.rlBottom = null;

    // Each anonymous listener captures target, so the listener must be cleared on the view before
    // the reference is dropped; otherwise the views would keep the fragment reachable.
    allCheckBoxViewRef.setOnClickListener(null);
    allCheckBoxViewRef = null;
    goPayViewRef.setOnClickListener(null);
    goPayViewRef = null;
    tvEditViewRef.setOnClickListener(null);
    tvEditViewRef = null;
    llBackViewRef.setOnClickListener(null);
    llBackViewRef = null;
    tvDeleteViewRef.setOnClickListener(null);
    tvDeleteViewRef = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
