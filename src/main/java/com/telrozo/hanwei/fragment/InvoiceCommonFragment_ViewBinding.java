/*
 * Connects an InvoiceCommonFragment to its inflated view. Six views are looked up by id and
 * assigned to the fragment's fields, and the common button's clicks are forwarded, debounced, to
 * onViewClicked. unbind() clears those fields and the listener, and may run only once.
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

public class InvoiceCommonFragment_ViewBinding<T extends InvoiceCommonFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can remove the click listener; the button itself is not exposed to the
   * fragment as a field.
   */
  private View view2131624354;

  @UiThread
  public InvoiceCommonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'radioGroup'", RadioGroup.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llFirm = Utils.findRequiredViewAsType(source, R.id.ll_firm, "field 'llFirm'", LinearLayout.class);
    target.edPersonalName = Utils.findRequiredViewAsType(source, R.id.ed_personal_name, "field 'edPersonalName'", EditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edCompanyNumber = Utils.findRequiredViewAsType(source, R.id.ed_company_number, "field 'edCompanyNumber'", EditText.class);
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
    // target is nulled at the end of unbind(), so any later call throws here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.llPerson = null;
    target.llFirm = null;
    target.edPersonalName = null;
    target.edCompanyName = null;
    target.edCompanyNumber = null;

    // Without this the button's listener would keep a reference to the fragment after its view
    // fields are cleared.
    view2131624354.setOnClickListener(null);
    view2131624354 = null;

    this.target = null;
  }
}
