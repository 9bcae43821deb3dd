/*
 * Wires up AddressDetailActivity's views. The constructor looks up each required view in source
 * and casts it into the activity's field. Clicks on the address text, back icon and save button go
 * through a DebouncingOnClickListener to the activity's single onClick. The three clicked views
 * are kept in fields so unbind can detach their listeners later. unbind clears every view field
 * and the target, and a second call throws IllegalStateException.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624131;

  private View view2131624144;

  private View view2131624141;

  @UiThread
  public AddressDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAddressee = Utils.findRequiredViewAsType(source, R.id.et_addressee, "field 'etAddressee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_address is both a field and a click target, so it is looked up once, then cast, and that
    // same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131624141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.swIsDefault = Utils.findRequiredViewAsType(source, R.id.sw_isdefault, "field 'swIsDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131624144 = view;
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
    // target is nulled at the end of unbind, so this guard allows only one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etAddressee = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.swIsDefault = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to target.
    view2131624141.setOnClickListener(null);
    view2131624141 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624144.setOnClickListener(null);
    view2131624144 = null;

    this.target = null;
  }
}
