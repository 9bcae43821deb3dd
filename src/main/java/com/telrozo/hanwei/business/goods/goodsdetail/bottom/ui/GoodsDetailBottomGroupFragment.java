/*
 * Bottom bar for group-buying goods. It shows the SKU's selling price and a join-group button, and
 * opens the SKU picker from the share area. initContentView sets the starting state from
 * goodsStatus and registers a listener on eventCenter so the price text follows the direct price
 * picked in the SKU picker. Buy-now opens the group detail screen with the group-buy price; if
 * there is no such price, a toast is shown and buy-now gets no handler. Countdown and
 * delivery-range events then restyle both areas.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.BaseGoodsDetaileEvent;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.SkuPickerGroupBuyingDirectPriceChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

/**
 * 商品详情底部 ,拼团商品详情界面底部
 * */
public class GoodsDetailBottomGroupFragment extends GoodsDetailBottomBaseFragment {

    /**
     * These fields are bound in initContentView; buttonLabel is looked up by the share_label id.
     */
    public RelativeLayout shareLayout;

    public RelativeLayout buyNowLayout;

    public TextView sellingPriceText;

    public TextView groupPriceLabel;
    public TextView buttonLabel;

    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        shareLayout = view.findViewById(R.id.share_layout);
        buyNowLayout = view.findViewById(R.id.consult_layout);
        sellingPriceText = view.findViewById(R.id.goods_detail_bottom_group_selling_price_text);
        buttonLabel = view.findViewById(R.id.share_label);
        groupPriceLabel = view.findViewById(R.id.group_price_label);
        // A null current SKU skips the price text and leaves groupBuyBean null below, which leads
        // to the data-error toast.
        GoodsDetailBean.CurrGoodsSkuBean currSkuBean = goodsDetail.getCurrGoodsSku();
        if (currSkuBean != null) {
            sellingPriceText.setVisibility(View.VISIBLE);
            sellingPriceText.setText(currSkuBean.getSellingPrice() + getActivity().getString(R.string.goods_detail_price_unit));
        }
        // Statuses 1, 2 and 4 leave buy-now enabled with the cart background and disable share;
        // only status 1 also turns the price texts red.
        if (goodsStatus == 1) {
            groupPriceLabel.setTextColor(getResources().getColor(R.color.text_red));
            sellingPriceText.setTextColor(getResources().getColor(R.color.text_red));
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            shareLayout.setEnabled(false);
            buttonLabel.setText(getString(R.string.buy_now_wait_btn));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
        } else if (goodsStatus == 2) {
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            shareLayout.setEnabled(false);
            buttonLabel.setText(getString(R.string.goods_detail_recommend));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
        } else if (goodsStatus == 4) {
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            shareLayout.setEnabled(false);
            buttonLabel.setText(getString(R.string.buy_now_sale_out));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
        }
        // The listener casts its payload, so anything posted under this key must be a
        // SkuPickerGroupBuyingDirectPriceChangeEventBean or null; a null payload is ignored.
        eventCenter.addListener("sku_picker_group_buying_direct_price_change", new BaseGoodsDetaileEvent() {
            @Override
            public void onEvent(Object data) {
                SkuPickerGroupBuyingDirectPriceChangeEventBean bean = (SkuPickerGroupBuyingDirectPriceChangeEventBean) data;
                if (bean != null) {
                    sellingPriceText.setText(bean.getSelectedGroupBuyingDirectPrice() + getActivity().getString(R.string.goods_detail_price_unit));
                }
            }
        });
        // Tapping the share area opens the SKU picker instead of sharing.
        shareLayout.setOnClickListener(view1 -> {
            showSkuPicker();
        });
        GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyBean = currSkuBean != null ? currSkuBean.getGroupBuy() : null;
        // The group-buy price is captured when the listener is created and passed to
        // navigateToGroupDetail along with the SPU, SKU and activity ids.
        if (groupBuyBean != null && !TextUtils.isEmpty(groupBuyBean.getSellingPrice())) {
            buyNowLayout.setOnClickListener(view2 -> {
                GoodsDetailActivity.navigateToGroupDetail("general", goodsDetail.getSpuId(), goodsDetail.getSkuId(), userInfo.getActivityId2(), groupBuyBean.getSellingPrice());
            });
        } else {
            // On this path buy-now has no click listener, so tapping it does nothing.
            showCommonToast("数据异常,稍后再试");
        }
    }

    /**
     * Status 0 restores the join-group label and re-enables share with the daitian background;
     * status 1 shows sold-out and disables share but keeps buy-now enabled.
     */
    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean bean) {
        if (bean.getCurrentStatus() == 0) {
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            buttonLabel.setText(getString(R.string.buy_join_group));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_PHW0000));
            shareLayout.setEnabled(true);
            shareLayout.setBackgroundResource(R.drawable.bg_goods_sku_daitian);
        } else if (bean.getCurrentStatus() == 1) {
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            shareLayout.setEnabled(false);
            buttonLabel.setText(getString(R.string.buy_now_sale_out));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
        }
    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean bean) {
        // Status 1 greys the prices, label and buy-now and disables both areas; status 0
        // re-enables them but does not restore the price text colors.
        if (bean.getStatus() == 1) {
            groupPriceLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
            sellingPriceText.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
            buyNowLayout.setEnabled(false);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart_no);
            shareLayout.setEnabled(false);
            buttonLabel.setText(getString(R.string.buy_join_group));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
        } else if (bean.getStatus() == 0) {
            buyNowLayout.setEnabled(true);
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
            buttonLabel.setText(getString(R.string.buy_join_group));
            buttonLabel.setTextColor(getResources().getColor(R.color.color_PHW0000));
            shareLayout.setEnabled(true);
            shareLayout.setBackgroundResource(R.drawable.bg_goods_sku_daitian);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_goods_detail_bottom_group;
    }
}
