/*
 * Binds each pre-sell row: it shows the goods name and selling price, shows a struck-through
 * marking price only when the marking price is higher, and loads the goods image with a default
 * placeholder.
 */
package com.telrozo.hanwei.business.home.ui;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

public class HomeFullPreSellAdapter extends BaseQuickAdapter<HomeCommonMarketBean.ListBean, BaseViewHolder> {
    public HomeFullPreSellAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCommonMarketBean.ListBean item) {
        // This format string is appended after the marking price value.
        String priceText = mContext.getResources().getString(R.string.common_price_format);

        helper.setText(R.id.goodsName, item.getGoodsName())
                .setText(R.id.price, item.getSellingPrice());

        if (ServiceFactory.isMarkingPriceHigher(item.getMarkingPrice(), item.getSellingPrice())) {
            helper.setText(R.id.originPrice, item.getMarkingPrice() + priceText);
            helper.setVisible(R.id.originPrice, true);

        } else {
            helper.setVisible(R.id.originPrice, false);
        }

        TextView originPriceTextView = helper.getView(R.id.originPrice);
        // Set on every bind whether or not the original price is visible, so recycled rows always
        // keep the strike-through. setFlags replaces all paint flags with just these two.
        originPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
        imageBuilder.target = helper.getView(R.id.goodsImg);
        imageBuilder.placeholder = R.drawable.icon_pic_default;
        imageBuilder.url = item.getImgUrl();
        imageBuilder.build().submit();
    }
}
