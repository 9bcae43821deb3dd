/*
 * Fills recommended-goods rows: the image loads with a placeholder, the name and prices become
 * text, and the VIP and agency tags show only when that price is present.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartRecommendBean;

import app.imageloader.config.ImageRequest;

public class GoodsRecommendAdapter extends BaseQuickAdapter<ShoppingCartRecommendBean.ListBean, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, ShoppingCartRecommendBean.ListBean item) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = helper.getView(R.id.goods_item_image);
        builder.url = item.getImgUrl();
        builder.placeholder = R.drawable.base_nor_bg_icon;
        builder.build().submit();
        helper.setText(R.id.goods_item_name, item.getGoodsName())
                .setText(R.id.goods_item_non_price, "" + item.getSellingPrice())
                .setText(R.id.goods_item_vip_price, "" + item.getVipPrice())
                .setText(R.id.goods_item_agency_price, "" + item.getAgencyPrice())
                .setText(R.id.goods_item_exchange_price, mContext.getString(R.string.goods_exchange_info, "" + item.getExchangePrice(), "" + item.getExchangeScore()));
        // setGone shows the view when passed true and sets GONE otherwise, so an empty or null VIP
        // price removes the tag and its space.
        helper.setGone(R.id.goods_item_vip_tag, !TextUtils.isEmpty(item.getVipPrice()));
        helper.setGone(R.id.goods_item_agency_tag, !TextUtils.isEmpty(item.getAgencyPrice()));
    }

    /**
     * Passes 0 as the layout id, and being protected, only subclasses or same-package code can
     * call it.
     */
    protected GoodsRecommendAdapter() {
        super(0);
    }

}
