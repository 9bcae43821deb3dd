/*
 * convert binds each row through the static bindGoods, which GoodsGridAdapter also calls. It then
 * registers the row root and the cart button as child views, so one item-child listener handles
 * both and tells them apart by view id. goodsListMode is fixed at construction and decides whether
 * the cart button is shown.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;

import java.util.List;

import app.imageloader.config.ImageRequest;

/**
 * One goods row of the goods list (and of its guess-you-like list): picture, name, subhead,
 * selling and marking price, a sold-out mark. In the promotion and coupon modes (1 to 3) the row
 * also has the cart button that buys without leaving the list. Taps on the row and on the cart
 * button reach the item-child listener.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    public final int goodsListMode;

    public GoodsListAdapter(int layoutResId, List<GoodsListBean.ListBean> data, int goodsListMode) {
        super(layoutResId, data);
        this.goodsListMode = goodsListMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        bindGoods(helper, item, goodsListMode);
        helper.addOnClickListener(R.id.layout_item_goods_layout, R.id.btn_shopping_cart);
    }

    /** Binds the views the list row and the grid cell share. */
    static void bindGoods(BaseViewHolder helper, GoodsListBean.ListBean item, int goodsListMode) {
        // The image is loaded through the builder, and the placeholder drawable is shown in its
        // place until the image is set.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = helper.getView(R.id.iv_goods_img);
        builder.url = item.getImgUrl();
        builder.placeholder = R.drawable.base_nor_bg_icon;
        builder.build().submit();
        // A null subhead or marking price becomes empty text, so a recycled row shows nothing left
        // from its last item; the selling price always gets the ¥ prefix, e.g. 12.5 shows as
        // ¥12.5.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_desc, item.getSubhead() == null ? "" : item.getSubhead())
                .setText(R.id.tv_goods_price, "¥" + item.getSellingPrice())
                .setText(R.id.marking_price, item.getMarkingPrice() == null ? "" : "¥" + item.getMarkingPrice());
        TextView markingPrice = helper.getView(R.id.marking_price);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        markingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setGone shows the view when the condition is true: the sold-out mark appears only when
        // isSellOut is 1.
        helper.setGone(R.id.goods_sale_status_text, item.getIsSellOut() == 1);
        // Mode 0 hides the cart button; any positive mode shows it.
        helper.setGone(R.id.btn_shopping_cart, goodsListMode > 0);
    }
}
