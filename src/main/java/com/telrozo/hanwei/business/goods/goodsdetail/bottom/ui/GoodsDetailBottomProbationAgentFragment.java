/*
 * Builds a bottom bar whose content and buy behaviour depend on the current user's parent flag,
 * level and getIsBuyQuanyi flag. initContentView binds the views, chooses purchaseMode 1 or 2, and
 * shows either a current-price pair or a reward pair taken from the SKU share price. It then
 * applies sold-out styling and wires the clicks: buy shares the goods in mode 2 and opens the SKU
 * picker otherwise, cart opens the picker with delivery mode -1, and detail shares.
 * Distribution-range events toggle the buy and cart buttons, countdown events are ignored, and no
 * exceptions are caught here.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

import user.data.UserManager;

public class GoodsDetailBottomProbationAgentFragment extends GoodsDetailBottomBaseFragment {

    public TextView priceLabel;
    public TextView priceValue;
    public RelativeLayout buyButton;
    public RelativeLayout detailButton;
    public TextView rewardLabel;
    public TextView rewardValue;
    public TextView cartButton;
    /**
     * Every branch of initContentView assigns 1 or 2. The default 0 would take the picker branch
     * of the buy click, the same as 1.
     */
    public int purchaseMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_bottom_probation_agent;
    }

    @Override
    public void initContentView(View inflate) {
        super.initContentView(inflate);


        priceLabel = inflate.findViewById(R.id.share_text);
        priceValue = inflate.findViewById(R.id.share_price);
        buyButton = inflate.findViewById(R.id.btn_buy_now);
        detailButton = inflate.findViewById(R.id.btn_detail);
        rewardLabel = inflate.findViewById(R.id.reward_text);
        rewardValue = inflate.findViewById(R.id.reward_price);
        cartButton = inflate.findViewById(R.id.btn_add_cart);

        // Uses the base-class userInfo field. Later branches may still write rewardLabel, for
        // example the non-parent branch with a share price.
        if (userInfo != null && userInfo.isProbationAgent()) {
            rewardLabel.setText("");
        }

        // This local shadows the base-class field, so the rest of the method reads a fresh user
        // from UserManager, without a null check.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(getActivity());
        if (userInfo.getIsParent() == 1) {
            if (userInfo.getLevel() >= 4) {
                //  是否购买权益：1是，0否
                if (userInfo.getIsBuyQuanyi() == 1) {
                    // 当前价函数判断值是否发生金额，分销价
                    boolean price = TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice());
                    if (!price) {
                        Double returnPrice = Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice());
                        // The boxed Double is unboxed for a numeric compare, so "0.00" counts as
                        // zero and shows the none-data label while "9.9" shows the current-price
                        // pair.
                        if (returnPrice != 0) {
                            priceValue.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "");
                            priceValue.setVisibility(View.VISIBLE);
                            // 当前价
                            priceLabel.setText(getString(R.string.goods_detail_current_price));
                        } else {
                            priceLabel.setText(getString(R.string.common_none_data));
                        }
                    } else {
                        priceLabel.setText(getString(R.string.common_none_data));
                    }
                    purchaseMode = 1;
                    detailButton.setVisibility(View.VISIBLE);
                    cartButton.setVisibility(View.VISIBLE);
                    buyButton.setBackgroundResource(R.drawable.btn_orange_selector_1);
                } else {
                    // Mode 2 turns the buy button into a share action and shows the share price as
                    // a reward; the detail and cart buttons are hidden.
                    purchaseMode = 2;
                    detailButton.setVisibility(View.GONE);
                    boolean price = TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice());
                    // 不为空
                    if (!price) {
                        rewardLabel.setText(getString(R.string.goods_detail_reward_1));
                        rewardValue.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "");
                        rewardValue.setVisibility(View.VISIBLE);
                    } else {
                        rewardLabel.setText(getString(R.string.common_none_data));
                    }
                    cartButton.setVisibility(View.GONE);
                }
            } else {
                // Parents below level 4 buy through the picker with an enabled cart, and no price
                // or reward text is set.
                purchaseMode = 1;
                detailButton.setVisibility(View.GONE);
                cartButton.setVisibility(View.VISIBLE);
                cartButton.setBackgroundResource(R.drawable.btn_tangerine_selector);
                cartButton.setTextColor(getActivity().getResources().getColor(R.color.color_FF912C));
                cartButton.setEnabled(true);
            }
        } else {
            // Non-parent users get the same share and reward layout as parents at level 4 or above
            // without the flag.
            purchaseMode = 2;
            detailButton.setVisibility(View.GONE);
            cartButton.setVisibility(View.GONE);
            boolean price = TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice());
            // 不为空
            if (!price) {
                rewardLabel.setText(getString(R.string.goods_detail_reward_1));
                rewardValue.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "");
                rewardValue.setVisibility(View.VISIBLE);
            } else {
                rewardLabel.setText(getString(R.string.common_none_data));
            }
        }

        // 卖完了
        if (goodsDetail.getIsSellOut() == 1) {
            rewardLabel.setText(getString(R.string.goods_detail_action_over));
            priceValue.setTextColor(getResources().getColor(R.color.color_999999));
            rewardValue.setTextColor(getResources().getColor(R.color.color_999999));
            detailButton.setEnabled(false);
            buyButton.setEnabled(false);
            rewardLabel.setTextColor(getResources().getColor(R.color.color_999999));
            priceLabel.setTextColor(getResources().getColor(R.color.color_999999));
            disableCartButton();
        }

        buyButton.setOnClickListener(view -> {
            if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                showInterceptDialog(goodsDetail.getInterceptInfo());
                return;
            }
            // purchaseMode is read at click time, so it reflects the value chosen during
            // initContentView.
            if (purchaseMode == 2) {
                // 分享
                shareGoods();
            } else {
                // 购买
                skuPickDialog.setDeliveryMode(1);
                showSkuPicker();
            }
        });

        // 购物车
        cartButton.setOnClickListener(v -> {
            if (goodsDetail.getInterceptInfo().getAddCart() == 1) {
                showInterceptDialog(goodsDetail.getInterceptInfo());
                return;
            }
            skuPickDialog.setDeliveryMode(-1);
            showSkuPicker();
        });

        // 详情
        detailButton.setOnClickListener(view -> shareGoods());
    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean event) {
        // Any status other than 1 re-enables buy and cart and whitens the reward label, even if
        // sold-out styling was applied during setup.
        if (event.getStatus() == 1) {
            buyButton.setEnabled(false);
            rewardLabel.setTextColor(getResources().getColor(R.color.color_999999));
            disableCartButton();
        } else {
            buyButton.setEnabled(true);
            rewardLabel.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            cartButton.setBackgroundResource(R.drawable.btn_tangerine_selector);
            cartButton.setTextColor(getActivity().getResources().getColor(R.color.color_FF912C));
            cartButton.setEnabled(true);
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean event) {

    }

    /**
     * Besides greying and disabling, it forces the cart visible.
     */
    public final void disableCartButton() {
        cartButton.setVisibility(View.VISIBLE);
        cartButton.setBackgroundResource(R.drawable.btn_transparent_whit_selector);
        cartButton.setTextColor(getActivity().getResources().getColor(R.color.color_E6E6E6));
        cartButton.setEnabled(false);
    }
}
