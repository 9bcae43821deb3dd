/*
 * Wires the image view and the three text views of a BargainGoodsListAdapter row holder to the
 * matching views under the given root view, and clears them on unbind. The constructor must run
 * first, and unbind can succeed only once for each binding.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telrozo.hanwei.R;

@SuppressWarnings("unchecked")
public class BargainGoodsListAdapter$ViewHolder_ViewBinding<T extends BargainGoodsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BargainGoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view with this id must be a RoundedImageView. Each lookup throws if its id is missing or
    // the view found has another type.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOriginalFee = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_fee, "field 'tvGoodsOriginalFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOriginalFee = null;

    this.target = null;
  }
}
