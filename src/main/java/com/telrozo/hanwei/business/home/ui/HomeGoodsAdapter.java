/*
 * Binds one product to a grid row. It loads the product image, corner tag and label icon, shows
 * the name with an optional tag, the selling price and the crossed-out marking price, the first
 * promotion and a sold-out mask, and opens the product detail screen on tap. Three flags, set
 * before binding and each false by default, decide whether the promotion, the sold-out mask and
 * the marking price appear. Every view is set in both branches of its check because rows are
 * reused for other items and would otherwise keep the previous item's state.
 */
package com.telrozo.hanwei.business.home.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.s.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.widget.TagTextView;

import app.imageloader.config.ImageRequest;

import app.util.ServiceFactory;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeGoodListBean.ListBean, BaseViewHolder> {
    /**
     * When true, items whose sell-out value is 1 get the image mask; when false, the mask is
     * hidden for every item.
     */
    public boolean showSoldOut;
    /**
     * When true, the promotion line is hidden for every item, whatever promotions the item
     * carries.
     */
    public boolean hidePromotion;
    /**
     * When true, a non-empty marking price is shown followed by the price unit; otherwise the
     * field is cleared.
     */
    public boolean showMarkingPrice;

    public void setHidePromotion(boolean hidePromotion) {
        this.hidePromotion = hidePromotion;
    }

    public HomeGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowStatus(boolean showStatus) {

    }

    public void setShowMarkingPrice(boolean showMarkingPrice) {
        this.showMarkingPrice = showMarkingPrice;
    }

    public void setShowSoldOut(boolean showSoldOut) {
        this.showSoldOut = showSoldOut;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeGoodListBean.ListBean bean) {
        final String priceUnit = mContext.getResources().getString(R.string.price_unit);
        ImageRequest.ImageRequestBuilder httpRequestBuilder = new ImageRequest.ImageRequestBuilder();
        httpRequestBuilder.target = helper.getView(R.id.goods_icon);
        httpRequestBuilder.url = bean.getImgUrl();
        httpRequestBuilder.placeholder = R.drawable.placeholder_icon;
        httpRequestBuilder.build().submit();
        TagTextView name = helper.getView(R.id.goods_name);
        Context context = mContext;
        String goodsName = bean.getName();
        // Only the value 1 counts as true for both flags; any other value, such as 0 or 2, counts
        // as false.
        boolean isSelfSupport = bean.getIsSelfSupport() == 1 ? true : false;
        boolean isStride = bean.getIsStride() == 1 ? true : false;
        if (!TextUtils.isEmpty(goodsName)) {
            if (isStride) {//是跨境就专门命名并且不加其他标签
                name.setContentAndTag(goodsName, context.getResources().getString(R.string.express_delivery));
            } else {
                if (isSelfSupport) {//自营在正常商品前加一个标签
                    name.setContentAndTag(goodsName, context.getResources().getString(R.string.label_self_support));
                } else {
                    name.setText(goodsName);
                }
            }
        } else {
            // Clearing the text keeps a reused row from showing the previous item's name and tag.
            name.setText("");
        }
        // The selling price is written as returned, with no unit appended.
        helper.setText(R.id.goods_unit_price, bean.getSellingPrice());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.getActivityType();
                GoodsDetailActivity.navigateToGoodsDetail(bean.getSpuId(), bean.getSkuId());
            }
        });
        ImageView tag = helper.getView(R.id.goods_icon_tag);
        // With no corner image URL, the tag view is hidden and no image request is made.
        if (TextUtils.isEmpty(bean.getLeftCornerImg())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder httpRequestBuilder2 = new ImageRequest.ImageRequestBuilder();
            httpRequestBuilder2.target = tag;
            httpRequestBuilder2.url = bean.getLeftCornerImg();
            httpRequestBuilder2.build().submit();
        }
        TextView promotion = helper.getView(R.id.promotion);
        List<HomeGoodListBean.PromotionsBean> promotions = bean.getPromotions();
        // Only the first promotion is used, and only if its name is non-empty; for example,
        // promotions [A, B] with hidePromotion false show A's name, while an empty list or
        // hidePromotion true hides the view.
        if (promotions != null && promotions.size() > 0 && !hidePromotion) {
            HomeGoodListBean.PromotionsBean promotionBean = promotions.get(0);
            if (!TextUtils.isEmpty(promotionBean.getName())) {
                promotion.setText(promotionBean.getName());
                promotion.setVisibility(View.VISIBLE);

            } else {
                promotion.setVisibility(View.GONE);
            }
        } else {
            promotion.setVisibility(View.GONE);
        }
        if (bean.getIsSellOut() == 1 && showSoldOut) {//售罄状态
            helper.getView(R.id.goods_image_mask).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.goods_image_mask).setVisibility(View.GONE);
        }

        ImageView iconGoodsLabel = helper.getView(R.id.icon_goods_label);
        // The label icon needs both a label object and a non-empty icon URL; otherwise its view is
        // hidden.
        if (!CommonUtils.isNullOrEmpty(bean.getGoodsLabel()) && !CommonUtils.isEmptyString(bean.getGoodsLabel().getIconUrl())) {
            iconGoodsLabel.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder imageLabel = new ImageRequest.ImageRequestBuilder();
            imageLabel.target = iconGoodsLabel;
            imageLabel.url = bean.getGoodsLabel().getIconUrl();
            imageLabel.build().submit();
        } else {
            iconGoodsLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getMarkingPrice()) && showMarkingPrice) {
            helper.setText(R.id.marketing_price, bean.getMarkingPrice() + priceUnit);
        } else {
            helper.setText(R.id.marketing_price, "");
        }
        TextView marketPrice = helper.getView(R.id.marketing_price);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing; the two are
        // distinct bits, so adding them gives the same result as OR-ing them.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG);

        ServiceFactory.showMarkingPrice(helper.getView(R.id.marketing_price),
                bean.getSellingPrice(), bean.getMarkingPrice());

    }

}
