/*
 * Connects RegisterActivity to its inflated layout. The constructor looks up each bound view by
 * id, casts it to the field's type, and sends clicks on five views to the activity's shared
 * onClick through debouncing listeners. It also resolves three colors against the context theme.
 * unbind reverses the view part: it nulls the view fields, removes the listeners, and throws if
 * called a second time.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's own
   * fields are nulled.
   */
  private View viewTvGetAuthCode;

  private View viewIvPasswordSwitch;

  private View viewIvServiceStatus;

  private View viewBtnRegister;

  private View viewTvToLogin;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or of another
    // type, so layout changes must keep these ids and widget types.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    viewTvGetAuthCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, which
    // keeps double taps from firing two network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_switch, "field 'ivPasswordSwitch' and method 'onClick'");
    target.ivPasswordSwitch = Utils.castView(view, R.id.iv_password_switch, "field 'ivPasswordSwitch'", ImageView.class);
    viewIvPasswordSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_service_status, "field 'ivServiceStatus' and method 'onClick'");
    target.ivServiceStatus = Utils.castView(view, R.id.iv_service_status, "field 'ivServiceStatus'", ImageView.class);
    viewIvServiceStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button and login link have no field in the activity, so only their listener is
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onClick'");
    viewTvToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved with the context theme so themed color resources give their themed
    // value.
    target.gray = Utils.getColor(res, theme, R.color.dark_gray);
    target.green = Utils.getColor(res, theme, R.color.green);
    target.transparent = Utils.getColor(res, theme, android.R.color.transparent);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws rather than dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etNewPassword = null;
    target.ivPasswordSwitch = null;
    target.tvService = null;
    target.ivServiceStatus = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    viewTvGetAuthCode.setOnClickListener(null);
    viewTvGetAuthCode = null;
    viewIvPasswordSwitch.setOnClickListener(null);
    viewIvPasswordSwitch = null;
    viewIvServiceStatus.setOnClickListener(null);
    viewIvServiceStatus = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvToLogin.setOnClickListener(null);
    viewTvToLogin = null;

    this.target = null;
  }
}
