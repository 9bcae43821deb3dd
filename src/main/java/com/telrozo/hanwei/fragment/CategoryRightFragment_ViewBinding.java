/*
 * Connects CategoryRightFragment's list and empty-state views to a layout. The constructor looks
 * up both views by id in the given source view and stores them on the fragment; unbind later
 * clears them.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class CategoryRightFragment_ViewBinding<T extends CategoryRightFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryRightFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.view_empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding can be cleared only once, because target is set to null at the end; a second
    // unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRight = null;
    target.empty = null;

    this.target = null;
  }
}
