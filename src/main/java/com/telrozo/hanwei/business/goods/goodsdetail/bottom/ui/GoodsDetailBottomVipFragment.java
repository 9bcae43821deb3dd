/*
 * Bottom bar with a single button: for goods whose member level is above 2 it shares the goods,
 * and otherwise it opens the SKU picker, both behind the buy intercept flag. initView binds the
 * views and sets a share caption based on probation-agent status. initContentView then overwrites
 * that caption when the goods are sold out, or when the member level is above 2.
 * Distribution-range events enable or disable the button. Setup exceptions are logged and route to
 * the main screen on tab 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.s.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

import app.logging.Logger;

public class GoodsDetailBottomVipFragment extends GoodsDetailBottomBaseFragment {

    public RelativeLayout buyButton;
    public TextView statusText;
    public TextView priceText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_bottom_vip;
    }

    @Override
    public void initContentView(View inflate) {
        super.initContentView(inflate);
        try {
            {
                initView(inflate);

                // 活动售完
                if (goodsDetail.getIsSellOut() == 1) {
                    statusText.setText(getString(R.string.goods_detail_action_over));
                    buyButton.setEnabled(false);
                    statusText.setTextColor(getResources().getColor(R.color.color_999999));
                } else if (goodsDetail.getMemberLevel() > 2) {
                    // 判断当前价是否发生金额，分销价
                    if (CommonUtils.isEmptyString(goodsDetail.getCurrGoodsSku().getSharePrice())) {
                        statusText.setText(getString(R.string.common_none_data));
                    } else if (Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice()) > 0) {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(getString(R.string.goods_detail_current_price));
                        priceText.setVisibility(View.VISIBLE);
                        priceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "");
                    } else {
                        statusText.setText(getString(R.string.common_none_data));
                    }
                }


                buyButton.setOnClickListener(v -> {
                    if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                        showInterceptDialog(goodsDetail.getInterceptInfo());
                        return;
                    }
                    // The same member-level threshold as the caption logic decides between sharing
                    // and the SKU picker.
                    if (goodsDetail.getMemberLevel() > 2) {
                        shareGoods();
                    } else {
                        showSkuPicker();
                    }
                });
            }
        }catch (Exception e)
        {
            String erinfo=e.toString();
            Logger.logError(erinfo);

            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    public final void initView(View rootView) {
        // The button field is bound to the btn_detail view and the caption to share_text, so this
        // layout's single action is that detail button.
        buyButton = rootView.findViewById(R.id.btn_detail);
        statusText = rootView.findViewById(R.id.share_text);
        priceText = rootView.findViewById(R.id.share_price);
        if (userInfo.isProbationAgent()) {
            statusText.setText(R.string.goods_detail_star_share);
        } else {
            statusText.setText(R.string.goods_detail_action_share);
        }


    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean event) {
        // Any status other than 1 re-enables the button and whitens the caption, even after
        // sold-out styling.
        if (event.getStatus() == 1) {
            buyButton.setEnabled(false);
            statusText.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            buyButton.setEnabled(true);
            statusText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean event) {

    }
}
