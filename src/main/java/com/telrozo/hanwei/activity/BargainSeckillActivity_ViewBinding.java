/*
 * Binds BargainSeckillActivity's two view fields by id from source and has no click handlers.
 * findRequiredViewAsType fails here if either view is missing or has the wrong type.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BargainSeckillActivity_ViewBinding<T extends BargainSeckillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BargainSeckillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llBargain = Utils.findRequiredViewAsType(source, R.id.ll_bargain, "field 'llBargain'", LinearLayout.class);
    target.miBargain = Utils.findRequiredViewAsType(source, R.id.mi_bargain, "field 'miBargain'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBargain = null;
    target.miBargain = null;

    this.target = null;
  }
}
