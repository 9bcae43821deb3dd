/*
 * Bottom bar for full-presale goods, which has only a share area and a buy-now button.
 * initContentView binds the views, picks the label text from the current SKU's shop and share
 * prices, applies the sold-out and goodsStatus states, then shows or hides share based on the
 * user's level. Buy-now clicks open the SKU picker in delivery mode 1 only when goodsStatus is 0
 * or 3 and show a not-on-sale toast otherwise. Countdown and delivery-range events later flip the
 * button through enableBuyNowButton and updateButtonState.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

import app.logging.Logger;
import app.util.ServiceFactory;
import user.data.UserManager;

/**
 *
 * 商品详情底部
 * */
public class GoodsDetailBottomFullPresellFragment extends GoodsDetailBottomBaseFragment {

    public RelativeLayout buyNowLayout;

    public TextView buyNowLabel;

    public TextView shareLabel;

    public TextView sharePriceText;

    public RelativeLayout shareLayout;

    /**
     * Nothing here is wrapped in a try block, so a share price that Double.parseDouble cannot read
     * throws out of initContentView.
     */
    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        buyNowLayout = view.findViewById(R.id.consult_layout);
        buyNowLabel = view.findViewById(R.id.ok_layout);
        shareLabel = view.findViewById(R.id.share_label);
        sharePriceText = view.findViewById(R.id.share_price);
        shareLayout = view.findViewById(R.id.share_layout);

        // The presale label is shown only when a shop price exists and goodsStatus is 0; the
        // status checks below can overwrite it.
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice()) && goodsStatus == 0) {
            buyNowLabel.setText(getString(R.string.buy_pre_sale));
        }
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
            // A single threshold applies here: any member level of 3 or more with a positive share
            // price shows the earnings text and the price.
            if (goodsDetail.getMemberLevel() >= 3) {
                double sharePrice = Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice());
                if (sharePrice > 0) {
                    sharePriceText.setVisibility(View.VISIBLE);
                    shareLabel.setText(getString(R.string.goods_detail_sku_picker_share_earnings));
                    sharePriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "元");
                } else {
                    shareLabel.setText("分享");
                }
            }
        } else {
            shareLabel.setText("分享");
        }
        //售空
        if (goodsDetail.getIsSellOut() == 1) {
            updateButtonState(0);
            disableAddCart();
        }
        if ( goodsStatus == 1) {
            updateButtonState(0);
            disableAddCart();
        } else if (goodsStatus == 2) {
            updateButtonState(2);
        } else if (goodsStatus ==4) {
            updateButtonState(3);
        }
        // Share is hidden for user levels up to 2, after the share label has already been set.
        if (UserManager.getInstance().getUserInfo(activity).getLevel() <= 2) {
            shareLayout.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);
        }
        buyNowLayout.setOnClickListener(v -> {
            if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                showInterceptDialog(goodsDetail.getInterceptInfo());
            } else {
                // goodsStatus 0 and 3 count as on sale, so 1, 2 and 4 all lead to the toast.
                if(goodsStatus==0||goodsStatus==3){
                    skuPickDialog.setDeliveryMode(1);
                    showSkuPicker();
                }else{
                    showCommonToast(getString(R.string.goods_detail_share_error_tip_product_not_sale));
                }
            }
        });
        shareLayout.setOnClickListener(v -> {
            shareGoods();
        });
    }

    //置灰并禁用分享
    public final void disableAddCart() {
        // Greys and disables the share label, price and layout; the buy-now button is not touched
        // here.
        shareLabel.setTextColor(getResources().getColor(R.color.gray7));
        sharePriceText.setTextColor(getResources().getColor(R.color.gray7));
        shareLayout.setEnabled(false);
    }

    /**
     * Both branches set the presale text, so the label always becomes the presale text whether or
     * not a shop price exists.
     */
    public final void enableBuyNowButton() {
        buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku);
        buyNowLabel.setTextColor(getResources().getColor(R.color.color_PHW0000));
        buyNowLayout.setEnabled(true);
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
            buyNowLabel.setText(getString(R.string.buy_pre_sale));
        } else {
            buyNowLabel.setText(getString(R.string.buy_pre_sale));
        }
    }


    /*
     * 按状态更新"立即购买"按钮的文案、颜色和可点击状态
     * */
    public final void updateButtonState(int type) {
        // Types 0, 1 and 3 grey and disable buy-now with different text; type 2 uses the normal
        // color and does not change the enabled state.
        switch (type) {
            case 0:
                buyNowLabel.setText(getString(R.string.buy_now_wait_btn));
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                buyNowLayout.setEnabled(false);
                break;
            case 1:
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                    buyNowLabel.setText(getString(R.string.buy_pre_sale));
                    buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                    buyNowLayout.setEnabled(false);
                } else {
                    buyNowLabel.setText(getString(R.string.buy_pre_sale));
                    buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                    buyNowLayout.setEnabled(false);
                }
                break;
            case 2:
                //有开售时间时显示开售时间
                if(goodsDetail.getActivity()!=null&&goodsDetail.getActivity().getStartTime()>0L){
                    buyNowLabel.setText(getString(R.string.notice_detail_time_title, ServiceFactory.formatDate(goodsDetail.getActivity().getStartTime()*1000L, "MM月dd日 HH:mm")));
                }else{
                    buyNowLabel.setText(getString(R.string.goods_detail_recommend));
                }
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_PHW0000));
                break;
            case 3:
                buyNowLabel.setText(getString(R.string.buy_now_sale_out));
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                buyNowLayout.setEnabled(false);
                break;
        }
    }


    /**
     * Status 0 makes buy-now clickable again; status 1 shows sold-out and disables share. The
     * sold-out text is set twice, since case 3 sets it again.
     */
    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean bean) {
        String stringData = "收到倒计时状态改变事件 : " + bean.toString();
        Logger.logError(stringData);
        if (bean.getCurrentStatus() == 0) {
            enableBuyNowButton();
        } else if (bean.getCurrentStatus() == 1) {
            buyNowLabel.setText(getString(R.string.buy_now_sale_out));
            updateButtonState(3);
            disableAddCart();
        }

    }

    /**
     * Only buy-now changes here; share keeps its current state for both status values.
     */
    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean bean) {
        if (bean.getStatus() == 0) {
            enableBuyNowButton();
        } else if (bean.getStatus() == 1) {
            updateButtonState(1);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_goods_detail_bottom_full_presell;
    }

}
