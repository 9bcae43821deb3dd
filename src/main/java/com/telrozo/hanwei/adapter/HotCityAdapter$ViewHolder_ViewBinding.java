/*
 * Attaches tvCityName and ivLocation of a HotCityAdapter.ViewHolder to a row and clears both on
 * unbind, which throws if run a second time.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class HotCityAdapter$ViewHolder_ViewBinding<T extends HotCityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotCityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    // Uses plain findRequiredView because the field is a View, so only the id's presence is
    // checked, not the view's type.
    target.ivLocation = Utils.findRequiredView(source, R.id.iv_now_location, "field 'ivLocation'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvCityName = null;
    target.ivLocation = null;

    this.target = null;
  }
}
