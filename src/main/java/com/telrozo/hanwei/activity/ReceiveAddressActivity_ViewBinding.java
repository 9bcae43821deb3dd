/*
 * Binds ReceiveAddressActivity's views. The constructor finds each required view in source,
 * assigns it to the activity's fields, and routes clicks on tv_redact, iv_back and
 * tv_add_new_address to the activity's onClick through debouncing listeners. unbind undoes all of
 * this and may run only once.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class ReceiveAddressActivity_ViewBinding<T extends ReceiveAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The click-wired views are kept here so unbind can detach their listeners.
   */
  private View tvRedactView;
  private View ivBackView;
  private View tvAddNewAddressView;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_redact is both a field and a click source, so it is looked up once, cast to TextView for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_redact, "field 'tvRedact' and method 'onClick'");
    target.tvRedact = Utils.castView(view, R.id.tv_redact, "field 'tvRedact'", TextView.class);
    tvRedactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // iv_back and tv_add_new_address have no fields; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "method 'onClick'");
    tvAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvAddress = null;
    target.viewEmpty = null;
    target.tvEmpty = null;
    target.tvRedact = null;
    target.ivEmpty = null;

    // Dropping the listeners releases the anonymous classes, which capture the constructor's
    // target, so the views no longer reach the activity.
    tvRedactView.setOnClickListener(null);
    tvRedactView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddNewAddressView.setOnClickListener(null);
    tvAddNewAddressView = null;
  }
}
