/*
 * Butter Knife binding for LocationChooseActivity. The constructor looks up each required view in
 * the inflated layout, stores it in the activity's field, and hooks the search field and back icon
 * to onViewClicked through debouncing listeners. unbind reverses every step and may run only once.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.SideBar;

public class LocationChooseActivity_ViewBinding<T extends LocationChooseActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it back to null.
   */
  protected T target;

  /**
   * The views that carry click listeners are kept here so unbind can detach their listeners.
   */
  private View view2131624279;

  private View view2131624131;

  @UiThread
  public LocationChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string appears
    // in that error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131624279 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.tvAddressNotice = Utils.findRequiredViewAsType(source, R.id.tv_address_notice, "field 'tvAddressNotice'", TextView.class);
    target.sbAddress = Utils.findRequiredViewAsType(source, R.id.sb_address, "field 'sbAddress'", SideBar.class);
    // The back icon is looked up only to attach the click handler; no activity field stores it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624131 = view;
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
    // A second call to unbind throws instead of running against a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivRight = null;
    target.rvCityList = null;
    target.tvAddressNotice = null;
    target.sbAddress = null;

    // Listeners are removed first so that the kept views no longer point back at the activity.
    view2131624279.setOnClickListener(null);
    view2131624279 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    this.target = null;
  }
}
