/*
 * Wires AcquireCouponActivity to its layout: the constructor fills tvTitle from the source view
 * and sends back-icon clicks to onViewClicked through a debouncing listener, and unbind clears the
 * field, detaches the listener and drops the target. A missing or mistyped view makes the
 * constructor throw, and a second unbind throws because target is already null.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class AcquireCouponActivity_ViewBinding<T extends AcquireCouponActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public AcquireCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
