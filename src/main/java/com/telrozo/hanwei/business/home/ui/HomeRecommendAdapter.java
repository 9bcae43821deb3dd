/*
 * Binds each recommended product to a cell by writing its name and selling price and loading its
 * image with a placeholder. Unlike the seckill and new-product adapters, it appends no price unit
 * to the price, so the selling price appears exactly as the item returns it.
 */
package com.telrozo.hanwei.business.home.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

import app.imageloader.config.ImageRequest;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeCommonMarketBean.ListBean, BaseViewHolder> {

    public HomeRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCommonMarketBean.ListBean item) {
        helper.setText(R.id.item_goods_name, item.getGoodsName());
        helper.setText(R.id.item_goods_price, item.getSellingPrice());
        ImageRequest.ImageRequestBuilder builderOne = new ImageRequest.ImageRequestBuilder();
        builderOne.target = helper.getView(R.id.item_goods_icon);
        builderOne.placeholder = R.drawable.recycler_placeholder_h;
        builderOne.url = item.getImgUrl();
        builderOne.build().submit();
    }
}
