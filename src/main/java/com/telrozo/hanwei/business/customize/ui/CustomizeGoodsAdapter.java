/*
 * Binds one goods item into a list row. It loads the main image with a gray placeholder and writes
 * the name and the selling price with the yuan suffix. It then switches an optional top-left
 * corner badge and a sold-out overlay on or off from the item's own fields.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import app.imageloader.config.ImageRequest;

public class CustomizeGoodsAdapter extends BaseQuickAdapter<HomeGoodListBean.ListBean, BaseViewHolder> {

    public CustomizeGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeGoodListBean.ListBean item) {
        String unit = mContext.getResources().getString(R.string.customize_nutrition_package_goods_unit);
        ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
        imageBuilder.target = helper.getView(R.id.image);
        imageBuilder.url = item.getImgUrl();
        imageBuilder.placeholder = R.drawable.bg_placeholder_gray;
        imageBuilder.build().submit();
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.price, item.getSellingPrice() + " 元");


        // The badge is shown and loaded only when the item has a non-empty corner image URL.
        // Otherwise it is hidden, so a reused row never keeps the badge of the item it showed
        // before.
        ImageView cornerMark = helper.getView(R.id.imgLeftTopCorner);
        if (TextUtils.isEmpty(item.getLeftCornerImg())) {
            cornerMark.setVisibility(View.GONE);
        } else {
            cornerMark.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder cornerBuilder = new ImageRequest.ImageRequestBuilder();
            cornerBuilder.target = cornerMark;
            cornerBuilder.url = item.getLeftCornerImg();
            cornerBuilder.build().submit();
        }

        // Only the value 1 counts as sold out, and any other value hides the overlay. Visibility
        // is set in both branches because rows are recycled.
        if (item.getIsSellOut()==1){
            helper.getView(R.id.layoutIsSellOut).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.layoutIsSellOut).setVisibility(View.GONE);
        }
    }
}
