/*
 * Binds HelpWebActivity's title and WebView fields from the source view and sends back-icon taps
 * through a debouncing click listener to onViewClicked. unbind undoes this by clearing the fields
 * and the listener, and it throws if called a second time.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class HelpWebActivity_ViewBinding<T extends HelpWebActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public HelpWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so onViewClicked runs once per
    // burst.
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

    target.tvTitle = null;
    target.web = null;

    // Removing the listener keeps a late click from reaching an activity whose bound fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
