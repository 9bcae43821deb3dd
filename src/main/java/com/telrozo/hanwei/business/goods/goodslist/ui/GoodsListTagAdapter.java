/*
 * Draws each chip from its GoodsListTagBean: the label, the selected state and a primary or grey
 * text colour all follow clicked. Changing clicked and notifying the adapter redraws the chip.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListTagBean;

import java.util.List;

/**
 * The tag chips above the goods list; a chip that is on is highlighted. A tap reaches the
 * item-child listener, which toggles the chip's filter.
 */
public class GoodsListTagAdapter extends BaseQuickAdapter<GoodsListTagBean, BaseViewHolder> {

    public GoodsListTagAdapter(int layoutResId, List<GoodsListTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListTagBean item) {
        helper.setText(R.id.tv_goods_tag, item.getTag());
        helper.getView(R.id.tv_goods_tag).setSelected(item.isClicked());
        helper.setTextColor(R.id.tv_goods_tag, mContext.getResources().getColor(
                item.isClicked() ? R.color.colorPrimary : R.color.colorGrayText));
        // Registering the chip as a child view sends its taps to the item-child listener rather
        // than the item click listener.
        helper.addOnClickListener(R.id.tv_goods_tag);
    }
}
