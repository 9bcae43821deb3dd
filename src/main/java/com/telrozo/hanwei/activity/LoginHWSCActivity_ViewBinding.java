/*
 * Butter Knife binding for LoginHWSCActivity. The constructor finds the test-login text, the
 * WeChat icon and the login text in the inflated layout, and sends clicks on all three to onClick
 * through debouncing listeners. Only the test-login view is also stored in an activity field.
 * unbind clears that field, detaches all three listeners and drops the target, and a second call
 * throws.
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

public class LoginHWSCActivity_ViewBinding<T extends LoginHWSCActivity> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131624228;

  private View view2131624226;

  private View view2131624227;

  @UiThread
  public LoginHWSCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the tvTestLogin field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_login_test, "field 'tvTestLogin' and method 'onClick'");
    target.tvTestLogin = Utils.castView(view, R.id.tv_login_test, "field 'tvTestLogin'", TextView.class);
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat icon and the login text are bound for clicks only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131624227 = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTestLogin = null;

    // Each listener is detached before its view reference is dropped.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;

    this.target = null;
  }
}
