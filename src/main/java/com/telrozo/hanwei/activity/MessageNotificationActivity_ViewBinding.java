/*
 * Connects a MessageNotificationActivity to its layout: the title text, the message list, the
 * empty placeholder and its text, plus a click forwarder on the back icon. unbind nulls those
 * fields, detaches the listener and forgets the activity. It must be called only once; a second
 * call throws.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class MessageNotificationActivity_ViewBinding<T extends MessageNotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View backView;

  /**
   * Any missing id or wrong view class throws during construction, with the quoted field or method
   * name in the message.
   */
  @UiThread
  public MessageNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_message, "field 'rv'");
    target.rv = Utils.castView(view, R.id.rv_message, "field 'rv'", RecyclerView.class);
    // viewEmpty is declared as a plain View, so the looked-up view is stored directly with no cast
    // step.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The activity's onViewClicked takes no arguments, so the tapped view is ignored when
    // forwarding. Clicks are debounced as with other such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rv = null;
    target.viewEmpty = null;
    target.tvEmpty = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
