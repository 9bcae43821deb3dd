/*
 * Connects an OrderGoodsListViewHolder to the views of one goods row. The constructor finds the
 * image, name, price and count views by id inside the row view and stores them on the holder.
 * unbind later nulls those fields and drops the holder, so it must come after the constructor and
 * run only once.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telrozo.hanwei.R;

public class OrderGoodsListAdapter$OrderGoodsListViewHolder_ViewBinding<T extends OrderGoodsListAdapter.OrderGoodsListViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public OrderGoodsListAdapter$OrderGoodsListViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// A lookup that finds no view with this id, or finds one of another type, throws. The
		// layout ids and the holder's field types must stay in step.
		target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", PorterShapeImageView.class);
		target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
		target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
		target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means the bindings were already cleared, so a second unbind throws here
		// instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivGoodsImg = null;
		target.tvGoodsName = null;
		target.tvGoodsPrice = null;
		target.tvGoodsNumber = null;

		this.target = null;
	}
}
