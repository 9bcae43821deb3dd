/*
 * Binds the name text and divider view of HomeCategoryAllAdapter.ViewHolder from an inflated row,
 * and clears them on unbind. An absent id or a wrong view type makes the constructor throw. unbind
 * nulls both fields and then the target, so a repeated call throws IllegalStateException.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class HomeCategoryAllAdapter$ViewHolder_ViewBinding<T extends HomeCategoryAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCategoryAllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategoryName = null;
    target.divider = null;

    this.target = null;
  }
}
