/*
 * Wires an InvoiceAddedFragment to its inflated layout. The constructor looks up seven EditTexts,
 * a LinearLayout, an ImageView and a TextView by id and stores them in the fragment's fields, then
 * routes clicks on both the add row and the common button to the fragment's onViewClicked.
 * unbind() reverses this and may be called at most once, after which the binding holds no views
 * and no target.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class InvoiceAddedFragment_ViewBinding<T extends InvoiceAddedFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from the add row; the fragment's llAdd
   * field is nulled separately.
   */
  private View view2131624389;

  private View view2131624354;

  @UiThread
  public InvoiceAddedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edMail = Utils.findRequiredViewAsType(source, R.id.ed_added_mail, "field 'edMail'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_added_name, "field 'edName'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_added_number, "field 'edNumber'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_added_address, "field 'edAddress'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_added_phone, "field 'edPhone'", EditText.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_added_bank_name, "field 'edBankName'", EditText.class);
    target.edBankNumber = Utils.findRequiredViewAsType(source, R.id.ed_added_bank_number, "field 'edBankNumber'", EditText.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The same view feeds both the llAdd field and a click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131624389 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common, "method 'onViewClicked'");
    view2131624354 = view;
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
    // A second unbind() fails here because the first one set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMail = null;
    target.edName = null;
    target.edNumber = null;
    target.edAddress = null;
    target.edPhone = null;
    target.edBankName = null;
    target.edBankNumber = null;
    target.llAdd = null;
    target.ivAdd = null;
    target.tvTip = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // fragment reachable through the anonymous handlers.
    view2131624389.setOnClickListener(null);
    view2131624389 = null;
    view2131624354.setOnClickListener(null);
    view2131624354 = null;

    this.target = null;
  }
}
