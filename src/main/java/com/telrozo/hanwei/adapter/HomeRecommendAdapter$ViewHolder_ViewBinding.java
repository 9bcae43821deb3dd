/*
 * Attaches the three view fields of a HomeRecommendAdapter.ViewHolder to a row's views by id.
 * unbind clears them and also drops the target, so it can succeed only once.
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

public class HomeRecommendAdapter$ViewHolder_ViewBinding<T extends HomeRecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not the ImageView or TextView
    // requested.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;

    this.target = null;
  }
}
