/*
 * Binds a short preview of a market's goods in at most six cells. The sixth cell becomes a "more"
 * tile that opens the full category screen, and every other cell opens the goods detail page. Each
 * cell shows the name, the selling price and a struck-through marking price, each followed by the
 * price string resource, plus an image with a default placeholder. The owner must set the title,
 * homeId and homeBanner fields before the more tile is tapped, because they are read at tap time
 * and passed as route extras.
 */
package com.telrozo.hanwei.business.home.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

import app.imageloader.config.ImageRequest;

/**
 * recyclerview基类继承BaseQuickAdapter，
 * 其中泛型<HomeCommonMarketBean.ListBean, BaseViewHolder>中的参数
 * HomeCommonMarketBean.ListBean代表当前自定义的adapter的实例数据类型
 * BaseViewHolder是adapter对应的ViewHolder数据类型
 */
public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCommonMarketBean.ListBean, BaseViewHolder> {

    public String title;

    public String homeId;

    public String homeBanner;


    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeCommonMarketBean.ListBean listBean) {
        // Position 5 is the sixth cell, which exists only when the list has more than five items;
        // that item's name, prices and image are still bound below.
        if (baseViewHolder.getAdapterPosition() == 5) {
            baseViewHolder.getView(R.id.title).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.more).setVisibility(View.VISIBLE);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更多跳转
                    ARouter.getInstance().build("/view/homeCategory")
                            .withString("title", title)
                            .withString("home_id", homeId)
                            .withString("home_banner", homeBanner)
                            .navigation();
                }
            });
        } else {
            // With three or fewer cells, each cell shows the bottom padding view; larger lists
            // hide it.
            if (getItemCount() <= 3) {
                baseViewHolder.getView(R.id.padding_bottom).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.padding_bottom).setVisibility(View.GONE);
            }
            baseViewHolder.getView(R.id.title).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.more).setVisibility(View.GONE);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.navigateToActivityDetail(listBean.getActivityType(), listBean.getSpuId(), listBean.getSkuId(), listBean.getActivityId());

                }
            });
        }
        String temp = mContext.getResources().getString(R.string.price);
        baseViewHolder.setText(R.id.home_market_title, listBean.getGoodsName())
                .setText(R.id.home_market_specially_offer, listBean.getSellingPrice() + temp);
        if (!TextUtils.isEmpty(listBean.getMarkingPrice())) {
            baseViewHolder.setText(R.id.home_market_original_price, listBean.getMarkingPrice() + temp);
        } else {
            // The text is cleared because holders are recycled and may still show an earlier
            // item's price.
            baseViewHolder.setText(R.id.home_market_original_price, "");
        }
        TextView tvPrice = baseViewHolder.getView(R.id.home_market_original_price);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线

        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = baseViewHolder.getView(R.id.home_market_img);
        builder.placeholder = R.drawable.defalult_home_icon;
        builder.url = listBean.getImgUrl();
        builder.build().submit();
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 4 items give 4 and 9 items give 6, so only positions 0 to 5 are
        // ever bound.
        return super.getItemCount() > 5 ? 6 : super.getItemCount();
    }

    protected HomeCategoryAdapter() {
        super(0);
    }
}
