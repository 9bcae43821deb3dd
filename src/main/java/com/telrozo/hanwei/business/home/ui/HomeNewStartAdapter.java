/*
 * Shows at most six new-product cells. The first five each display a product's name, its price
 * with unit, its crossed-out marking price and its image, and open the activity detail screen on
 * tap. The sixth cell turns into a "more" entry that opens the new-product list route with this
 * adapter's title. getItemCount caps the count, and convert uses the adapter position and the
 * capped count to pick which layout parts are visible.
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

public class HomeNewStartAdapter extends BaseQuickAdapter<HomeCommonMarketBean.ListBean, BaseViewHolder> {
    /**
     * Passed as the "title" extra when the sixth cell opens the product list, so set it before
     * that cell can be tapped.
     */
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public HomeNewStartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 10 items give 6, 6 items give 6, and 4 items give 4, so the sixth
        // cell exists only when there are more than five items.
        if (super.getItemCount() > 5) {
            return 6;
        } else {
            return super.getItemCount();
        }

    }

    @Override
    public void convert(BaseViewHolder helper, final HomeCommonMarketBean.ListBean bean) {
        // Position 5 swaps the product background for the plus layout; the name, prices and image
        // below are still bound from that position's item.
        if (helper.getAdapterPosition() == 5) {
            helper.getView(R.id.bkg_plus).setVisibility(View.GONE);
            helper.getView(R.id.plus_layout).setVisibility(View.VISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/view/newProductList")
                            .withString("title", title).navigation();


                }
            });
        } else {
            // With three or fewer cells the bottom margin view is shown; for example, 3 items show
            // it and 4 items hide it.
            if (getItemCount() <= 3) {
                helper.getView(R.id.buttom_margin).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.buttom_margin).setVisibility(View.GONE);
            }
            helper.getView(R.id.bkg_plus).setVisibility(View.VISIBLE);
            helper.getView(R.id.plus_layout).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.navigateToActivityDetail(bean.getActivityType(), bean.getSpuId(), bean.getSkuId(), bean.getActivityId());
                }
            });
        }

        final String priceUnit = mContext.getResources().getString(R.string.price_unit);
        helper
                .setText(R.id.item_new_product_name, bean.getGoodsName())
                .setText(R.id.item_new_product_unit_price, bean.getSellingPrice() + priceUnit);
        // An empty marking price clears the text, so a reused cell does not keep an old price.
        if (!TextUtils.isEmpty(bean.getMarkingPrice())) {
            helper.setText(R.id.item_new_product_market_price, bean.getMarkingPrice() + priceUnit);
        } else {
            helper.setText(R.id.item_new_product_market_price, "");
        }
        TextView marketPrice = helper.getView(R.id.item_new_product_market_price);
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = helper.getView(R.id.item_new_product_icon);
        builder.placeholder = R.drawable.placeholder_icon;
        builder.url = bean.getImgUrl();
        builder.build().submit();
    }
}
