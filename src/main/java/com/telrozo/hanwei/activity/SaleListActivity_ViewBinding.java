/*
 * Binds SaleListActivity's title TextView and RecyclerView from the layout by id, failing when
 * either id is absent or of another type. unbind nulls both fields and throws if called again
 * after the target has been cleared.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class SaleListActivity_ViewBinding<T extends SaleListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaleListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale_order, "field 'rvSale'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvSale = null;

    this.target = null;
  }
}
