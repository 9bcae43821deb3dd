/*
 * Binds one old-style package item into a row: the image is loaded with a gray placeholder, then
 * the name and the selling price with the yuan suffix are written. Unlike CustomizeGoodsAdapter,
 * it has no corner badge and no sold-out overlay.
 */
package com.telrozo.hanwei.business.customize.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeGoodsListBean;

import app.imageloader.config.ImageRequest;

public class CustomizeGoodsOldAdapter extends BaseQuickAdapter<CustomizeGoodsListBean.ListOldBean, BaseViewHolder> {

    public CustomizeGoodsOldAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CustomizeGoodsListBean.ListOldBean item) {
        String unit = mContext.getResources().getString(R.string.customize_nutrition_package_goods_unit);
        ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
        imageBuilder.target = helper.getView(R.id.image);
        imageBuilder.url = item.getImgUrl();
        imageBuilder.placeholder = R.drawable.bg_placeholder_gray;
        // A fresh image request is built for every bind, and submit starts loading into the row's
        // image view.
        imageBuilder.build().submit();
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.price, item.getSellingPrice() + " 元");
    }
}
