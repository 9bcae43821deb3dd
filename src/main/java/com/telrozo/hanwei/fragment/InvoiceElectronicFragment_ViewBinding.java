/*
 * Binds an InvoiceElectronicFragment to its inflated view. Eight views are found by id, cast to
 * their expected types and stored in the fragment's fields, and clicks on the common button are
 * forwarded, debounced, to onViewClicked. unbind() undoes both steps and is allowed once per
 * binding.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class InvoiceElectronicFragment_ViewBinding<T extends InvoiceElectronicFragment> implements Unbinder {
  protected T target;

  /**
   * Only the click target is kept here, since it alone needs its listener removed in unbind().
   */
  private View view2131624354;

  @UiThread
  public InvoiceElectronicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message, so a layout mismatch fails at bind time rather than at first use.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llFirm = Utils.findRequiredViewAsType(source, R.id.ll_firm, "field 'llFirm'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'radioGroup'", RadioGroup.class);
    target.edPersonalPhone = Utils.findRequiredViewAsType(source, R.id.ed_personal_phone, "field 'edPersonalPhone'", EditText.class);
    target.edPersonalMail = Utils.findRequiredViewAsType(source, R.id.ed_personal_mail, "field 'edPersonalMail'", EditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edCompanyNumber = Utils.findRequiredViewAsType(source, R.id.ed_company_number, "field 'edCompanyNumber'", EditText.class);
    target.edCompanyDetail = Utils.findRequiredViewAsType(source, R.id.ed_company_detail, "field 'edCompanyDetail'", EditText.class);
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
    // Guards against a second unbind(); the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDetail = null;
    target.llFirm = null;
    target.radioGroup = null;
    target.edPersonalPhone = null;
    target.edPersonalMail = null;
    target.edCompanyName = null;
    target.edCompanyNumber = null;
    target.edCompanyDetail = null;

    view2131624354.setOnClickListener(null);
    view2131624354 = null;

    this.target = null;
  }
}
