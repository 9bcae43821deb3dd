/*
 * Wires SearchGoodsActivity to its layout. The constructor looks up the search box and both lists
 * and stores them in the activity's fields. It also sends clicks on the search and back buttons to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing those fields and
 * both listeners, and a second unbind throws because target is already null.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the search button's listener.
   */
  private View view2131624280;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131624131;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the view is missing or of another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvEdit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rvEdit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624131 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rvHistory = null;
    target.rvEdit = null;

    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    this.target = null;
  }
}
