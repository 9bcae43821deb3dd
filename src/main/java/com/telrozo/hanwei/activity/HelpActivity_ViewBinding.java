/*
 * Connects HelpActivity to its layout. The constructor finds the title TextView and the four menu
 * rows in the source view, and gives each row a debouncing click listener that forwards to the
 * activity's onViewClicked. The row views are kept in fields so that unbind can remove those
 * listeners and drop every reference, including the one to the activity itself.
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

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View rlAboutView;

  private View rlContactView;

  private View rlAfterSaleView;

  private View rlIssueView;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // the error message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sale, "method 'onViewClicked'");
    rlAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_issue, "method 'onViewClicked'");
    rlIssueView = view;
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
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlAfterSaleView.setOnClickListener(null);
    rlAfterSaleView = null;
    rlIssueView.setOnClickListener(null);
    rlIssueView = null;

    // Clearing target last is what marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
