/*
 * Binds the six fields of HomeCategoryAdapter.ViewHolder to the child views of an inflated
 * category row, and unbind clears them. The constructor is marked for the UI thread. Each lookup
 * throws an exception naming the field when the id is absent or has the wrong type. unbind nulls
 * the fields first and the target last, so a second call throws.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class HomeCategoryAdapter$ViewHolder_ViewBinding<T extends HomeCategoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCategoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.ivNameImg = Utils.findRequiredViewAsType(source, R.id.iv_category_name_img, "field 'ivNameImg'", ImageView.class);
    target.ivCategoryImg = Utils.findRequiredViewAsType(source, R.id.iv_category_img, "field 'ivCategoryImg'", ImageView.class);
    // The two side lines are plain Views, looked up without a type check, because only their
    // background colour is set.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategoryName = null;
    target.ivNameImg = null;
    target.ivCategoryImg = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.tvNoMore = null;

    this.target = null;
  }
}
