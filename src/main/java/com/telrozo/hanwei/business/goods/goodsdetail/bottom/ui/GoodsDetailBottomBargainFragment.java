/*
 * Bargain-activity bottom bar. Its bargain button acts on the current SKU's bargain status, and
 * its direct-buy button opens order confirmation. setButtonState is the single entry for the
 * visual state: initContentView passes the inherited goodsStatus, countdown events pass 0 or 4,
 * and distribution range events pass -1 or a restored state. Most states call updateButtons for
 * the labels and enabled flags, then override parts of them. Both click handlers read goodsDetail
 * when clicked, so they act on the SKU current at that moment.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

public class GoodsDetailBottomBargainFragment extends GoodsDetailBottomBaseFragment {

    public RelativeLayout bargainLayout;
    public TextView bargainButtonText;
    public RelativeLayout buyLayout;
    public TextView floorPriceText;
    public TextView floorPriceHint;
    public TextView extraPriceText;
    // Last of the states 0, 1, 2 and 4, so a distribution range change can restore it.
    private int availabilityState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_bottom_bargain_layout;
    }

    @Override
    public void initContentView(View parentView) {
        super.initContentView(parentView);
        // The bargain button uses the cart_layout and buy_text ids, and floorPriceHint is the view
        // with the buy_price id.
        bargainLayout = parentView.findViewById(R.id.cart_layout);
        bargainButtonText = parentView.findViewById(R.id.buy_text);
        buyLayout = parentView.findViewById(R.id.bargain_buy_layout);
        floorPriceText = parentView.findViewById(R.id.floor_price);
        floorPriceHint = parentView.findViewById(R.id.buy_price);
        extraPriceText = parentView.findViewById(R.id.extra_price);

        // setButtonState runs after every view is bound because each of its branches writes to
        // them.
        setButtonState(goodsStatus);

        bargainLayout.setOnClickListener(view -> {
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) {
                return;
            }
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetail.getCurrGoodsSku();
            // Bargain status 0 opens the SKU picker, 1 opens the continue-cut page for the apply
            // id, 6 opens order confirmation and 2 opens the order detail. Any other status, such
            // as 5, does nothing.
            if (currGoodsSkuBean.getBargainStatus() == 0) {
                showSkuPicker();
            } else if (currGoodsSkuBean.getBargainStatus() == 1) {
                ARouter.getInstance().build("/view/continueCut").withInt("apply_id", currGoodsSkuBean.getApplyId()).navigation();
            } else if (currGoodsSkuBean.getBargainStatus() == 6) {
                // Confirmation always uses api_type 2 and qty 1. The result comes back to the
                // hosting activity under request code 255.
                ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 2)
                        .withLong("sku_id", goodsDetail.getCurrGoodsSku().getSkuId())
                        .withString("activity_type", goodsDetail.getActivity().getActivityType())
                        .withInt("qty", 1)
                        .withLong("apply_id", goodsDetail.getCurrGoodsSku().getApplyId())
                        .withLong("activity_id", goodsDetail.getActivity().getActivityId())
                        .withInt("is_stride", goodsDetail.getIsStride())
                        .navigation(getActivity(), 255);
            } else if (goodsDetail.getCurrGoodsSku().getBargainStatus() == 2) {
                // goods_detail_sole_key is the hosting activity's hashCode as a string.
                ARouter.getInstance().build("/view/orderDetail")
                        .withString("ono", goodsDetail.getCurrGoodsSku().getOno())
                        .withString("osl_seq", goodsDetail.getCurrGoodsSku().getOslSeq())
                        .withString("goods_detail_sole_key", String.valueOf(getActivity().hashCode()))
                        .navigation();
            }
        });

        //直接购买按钮
        buyLayout.setOnClickListener(view -> {
            // The direct-buy button sends the same extras as the status 6 route, whatever the
            // bargain status.
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) {
                return;
            }
            ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 2)
                    .withLong("sku_id", goodsDetail.getCurrGoodsSku().getSkuId())
                    .withString("activity_type", goodsDetail.getActivity().getActivityType())
                    .withInt("qty", 1)
                    .withLong("apply_id", goodsDetail.getCurrGoodsSku().getApplyId())
                    .withLong("activity_id", goodsDetail.getActivity().getActivityId())
                    .withInt("is_stride", goodsDetail.getIsStride())
                    .navigation(getActivity(), 255);
        });


    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean eventBean) {

        // Status 1 moves to state -1 unless the bargain status is 2 or 5, whose buttons stay as
        // they are. Any other status restores state 3, or the last sold-out, not-started or ended
        // state.
        if (eventBean.getStatus() == 1) {
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) {
                return;
            }
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetail.getCurrGoodsSku();

            if (currGoodsSkuBean.getBargainStatus() != 2
                    && currGoodsSkuBean.getBargainStatus() != 5) {
                setButtonState(-1);
            }
        } else {
            // Example: after the countdown set state 4, a range status of 0 calls
            // setButtonState(4) again, so the ended look stays. With nothing stored, state 0 maps
            // to 3.
            setButtonState(availabilityState == 0 ? 3 : availabilityState);
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean countDownStatusChangeEventBean) {
        // Countdown status 0 gives the active state 0 and status 1 the ended state 4. Other
        // statuses leave the buttons as they are.
        if (countDownStatusChangeEventBean.getCurrentStatus() == 0) {
            setButtonState(0);
        } else if (countDownStatusChangeEventBean.getCurrentStatus() == 1) {
            setButtonState(4);
        }
    }

    /**
     * -1、3 随配送范围变化，0、4 随倒计时状态变化
     */
    public final void setButtonState(int buttonState) {

        // States -1 and 3 are never stored, so a range change cannot overwrite the remembered
        // availability.
        if (buttonState == 0 || buttonState == 1 || buttonState == 2 || buttonState == 4) {
            availabilityState = buttonState;
        }
        switch (buttonState) {
            // updateButtons(true) greys both buttons, then the bargain button is disabled and
            // greyed again. This matters for status 5, where updateButtons skips the
            // shouldCancelListener branch.
            case -1:
                updateButtons(true);
                bargainLayout.setEnabled(false);
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
                break;
            // States 0 and 3 look the same. The only difference is that 0 is remembered.
            case 0:
            case 3:
                updateButtons(false);
                floorPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                extraPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                break;
            // Sold out skips updateButtons, so the floor price texts keep whatever an earlier
            // state set.
            case 1:
                buyLayout.setVisibility(View.GONE);
                bargainLayout.setEnabled(false);
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
                bargainButtonText.setText(getString(R.string.cart_list_pont_out_of_stock));
                break;
            // updateButtons(false) runs first and enables both buttons. The lines after it must
            // come later to disable and grey them and to replace the bargain label.
            case 2:
                updateButtons(false);
                bargainButtonText.setText(getString(R.string.goods_detail_bottom_status_not_started));
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
                floorPriceHint.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                floorPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                extraPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                buyLayout.setEnabled(false);
                buyLayout.setBackgroundResource(R.drawable.bargain_buy_disabled);
                bargainLayout.setEnabled(false);
                break;
            // Same order as state 2, with the ended label instead of not-started. Values outside
            // -1 to 4 match no case and change nothing.
            case 4:
                updateButtons(false);
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
                bargainButtonText.setText(getString(R.string.goods_detail_bottom_status_end));
                floorPriceHint.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                floorPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                extraPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                buyLayout.setEnabled(false);
                buyLayout.setBackgroundResource(R.drawable.bargain_buy_disabled);
                bargainLayout.setEnabled(false);
                break;
        }
    }

    /**
     * 更新按钮状态
     */
    public final void updateButtons(boolean shouldCancelListener) {
        // Without a current SKU nothing is updated. The calling state still applies its own
        // overrides afterwards.
        if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) {
            return;
        }
        GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetail.getCurrGoodsSku();

        // Only status 1 shows the direct-buy button, labelled with the floor price when one is
        // present.
        if (currGoodsSkuBean.getBargainStatus() == 1) {
            //  已参与砍价
            buyLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currGoodsSkuBean.getFloorPrice())) {
                floorPriceText.setText(getString(R.string.goods_detail_bargain_buy_now, currGoodsSkuBean.getFloorPrice()));
            }
            bargainButtonText.setTextColor(getResources().getColor(R.color.color_action_white));
            bargainLayout.setEnabled(true);
            bargainLayout.setBackgroundResource(R.drawable.bg_bargain_amount_left_selector);
            bargainButtonText.setText(getString(R.string.goods_detail_bargain_continue_cut));
            floorPriceHint.setVisibility(View.GONE);
        } else if (currGoodsSkuBean.getBargainStatus() == 6) {

            buyLayout.setVisibility(View.GONE);
            bargainButtonText.setTextColor(getResources().getColor(R.color.color_action_white));
            bargainLayout.setEnabled(true);
            bargainLayout.setBackgroundResource(R.drawable.bg_bargain_amount_left_selector);
            bargainButtonText.setText(getString(R.string.goods_detail_bargain_add_collection));
            if (!TextUtils.isEmpty(currGoodsSkuBean.getFloorPrice())) {
                floorPriceHint.setVisibility(View.VISIBLE);
                floorPriceHint.setText(getString(R.string.goods_detail_bargain_final_price, currGoodsSkuBean.getFloorPrice()));
            } else {
                floorPriceHint.setVisibility(View.GONE);
            }
        } else if (currGoodsSkuBean.getBargainStatus() == 2) {
            buyLayout.setVisibility(View.GONE);
            bargainButtonText.setTextColor(getResources().getColor(R.color.color_action_white));
            bargainLayout.setEnabled(true);
            bargainLayout.setBackgroundResource(R.drawable.bg_bargain_amount_left_selector);
            bargainButtonText.setText(getString(R.string.goods_detail_bargain_again));
            floorPriceHint.setVisibility(View.GONE);

        } else {
            buyLayout.setVisibility(View.GONE);
            bargainButtonText.setTextColor(getResources().getColor(R.color.color_action_white));
            bargainLayout.setEnabled(true);
            bargainLayout.setBackgroundResource(R.drawable.bg_bargain_amount_left_selector);
            bargainButtonText.setText(getString(R.string.goods_detail_bargain_start));
            floorPriceHint.setVisibility(View.GONE);
        }


        // Only status 5 enters this branch. It shows a toast on every call, disables both buttons
        // and sets the out-of-stock label, whatever shouldCancelListener is.
        if (currGoodsSkuBean.getBargainStatus() == 5 && currGoodsSkuBean.getBargainStatus() != 2) {
            showCommonToast(getString(R.string.goods_detail_bargain_status_end));
            buyLayout.setEnabled(false);
            buyLayout.setBackgroundResource(R.drawable.bargain_buy_disabled);
            bargainLayout.setEnabled(false);
            floorPriceHint.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
            bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
            bargainButtonText.setText(getString(R.string.cart_list_pont_out_of_stock));
        } else {
            // True only for state -1. It disables and greys both buttons while their click
            // listeners stay attached, and disabled views do not deliver clicks.
            if (shouldCancelListener) {
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_cccccc));
                floorPriceHint.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
                bargainLayout.setEnabled(false);
                buyLayout.setEnabled(false);
                buyLayout.setBackgroundResource(R.drawable.bargain_buy_disabled);
                floorPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9d));
            } else {
                bargainLayout.setEnabled(true);
                buyLayout.setEnabled(true);
                bargainButtonText.setTextColor(getResources().getColor(R.color.color_action_white));
                floorPriceHint.setTextColor(getActivity().getResources().getColor(R.color.color_action_white));
                buyLayout.setBackgroundResource(R.drawable.bg_bargain_buy_right_selector);
                floorPriceText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            }
        }
    }
}
