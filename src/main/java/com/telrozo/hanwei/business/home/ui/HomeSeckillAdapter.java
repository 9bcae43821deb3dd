/*
 * Binds each seckill product to a cell: the name, the selling price and the original marking
 * price, both prices followed by the price unit string, plus the product image, loaded with no
 * placeholder. The original price is drawn with a strike-through line.
 */
package com.telrozo.hanwei.business.home.ui;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

import app.imageloader.config.ImageRequest;

public class HomeSeckillAdapter extends BaseQuickAdapter<HomeCommonMarketBean.ListBean, BaseViewHolder> {
    public HomeSeckillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCommonMarketBean.ListBean item) {
        final String priceUnit = mContext.getResources().getString(R.string.price_unit);
        helper.setText(R.id.item_goods_name, item.getGoodsName())
                .setText(R.id.item_goods_price, item.getSellingPrice() + priceUnit)
                .setText(R.id.item_seckill_original_price, item.getMarkingPrice() + priceUnit);
        TextView marketPrice = helper.getView(R.id.item_seckill_original_price);
        // setFlags replaces the paint's existing flags, so anti-aliasing is included in the sum to
        // keep it; the two are distinct bits, so + gives the same result as |.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG);
        ImageRequest.ImageRequestBuilder builderOne = new ImageRequest.ImageRequestBuilder();
        builderOne.target = helper.getView(R.id.item_goods_icon);
        builderOne.url = item.getImgUrl();
        builderOne.build().submit();
    }
}
