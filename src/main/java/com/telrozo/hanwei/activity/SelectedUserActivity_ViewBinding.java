/*
 * Binds SelectedUserActivity's profile list to its rvUser field and routes debounced clicks on the
 * confirm button to onViewClicked. unbind clears the field and the listener, and throws if called
 * again after the target was cleared.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class SelectedUserActivity_ViewBinding<T extends SelectedUserActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the confirm button's listener.
   */
  private View view2131624179;

  @UiThread
  public SelectedUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131624179 = view;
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
    // A null target marks bindings already released, so a repeated unbind fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUser = null;

    view2131624179.setOnClickListener(null);
    view2131624179 = null;

    this.target = null;
  }
}
