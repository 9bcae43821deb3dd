/*
 * Renders the bargain bottom bar, with two controls. The action block's meaning follows the
 * current SKU's bargain status, and the presell block always opens order confirmation. updateState
 * turns the fragment status into calls to updateBargainView, which sets visibility, labels,
 * colours and enabled flags in three ordered passes. disable greys everything, and refresh
 * re-enables the controls only when status is 0. Both click handlers and updateBargainView read
 * goodsDetail.getCurrGoodsSku(), so clicks are ignored and the view is not drawn while goodsDetail
 * or its SKU is null.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import common.rx.RxHelper;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

public class SkuPickerBargainBottomFragment extends SkuPickerBaseBottomeFragment {
    /**
     * These are bound in initContentView from the bargain layout; updateBargainView uses them
     * without null checks.
     */
    public RelativeLayout actionLayout;
    public TextView actionText;
    public RelativeLayout presellLayout;
    public TextView floorPriceText;
    public TextView priceHintText;
    public TextView cutHintText;

    public SkuPickerBargainBottomFragment(int status) {
        super(status);
    }

    @Override
    public void initContentView(View view) {

        button = view.findViewById(R.id.tv_sku_buy);
        actionLayout = view.findViewById(R.id.action_layout);
        actionText = view.findViewById(R.id.tv_action);
        presellLayout = view.findViewById(R.id.presell_layout);
        floorPriceText = view.findViewById(R.id.tv_presell_floor_price);
        priceHintText = view.findViewById(R.id.tv_presell_price_hint);
        cutHintText = view.findViewById(R.id.tv_presell_cut_hint);
        updateState();
        // Runs after updateState, so in mode 0 the buy-now label replaces whatever label
        // updateBargainView set, including the stockout, taken-down or ended texts.
        if (mode == 0) actionText.setText(getString(R.string.buy_now));

        actionLayout.setOnClickListener(v -> {
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) return;
            GoodsDetailBean.CurrGoodsSkuBean bean = goodsDetail.getCurrGoodsSku();
            // In mode 0, a SKU with bargain status 0 reports 0 to the listener. The later branches
            // test only the bargain status: 1 opens the continue-cut page with apply_id; 6 opens
            // order confirmation for quantity 1 with request code 255; 2 opens the order detail by
            // ono and osl_seq; and 0 outside mode 0 also reports 0. Other statuses do nothing.
            if (mode == 0 && bean.getBargainStatus() == 0) {
                if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(0);
            } else if (bean.getBargainStatus() == 1) {
                // 砍
                ARouter.getInstance().build("/view/continueCut")
                            .withInt("apply_id", bean.getApplyId())
                            .navigation();
            } else if (bean.getBargainStatus() == 6) {
                // 付款
                RxHelper.build("/view/confirmOrder", "api_type", 2)
                        .withLong("sku_id", goodsDetail.getCurrGoodsSku().getSkuId())
                        .withString("activity_type", goodsDetail.getActivity().getActivityType())
                        .withInt("qty", 1)
                        .withLong("apply_id", goodsDetail.getCurrGoodsSku().getApplyId())
                        .withLong("activity_id", goodsDetail.getActivity().getActivityId())
                        .withInt("is_stride", goodsDetail.getIsStride())
                        .navigation(getActivity(), 255);
            } else if (goodsDetail.getCurrGoodsSku().getBargainStatus() == 2) {
                // 跳转至详情页
                ARouter.getInstance().build("/view/orderDetail")
                        .withString("ono", goodsDetail.getCurrGoodsSku().getOno())
                        .withString("osl_seq", goodsDetail.getCurrGoodsSku().getOslSeq())
                        .navigation();
            } else if (goodsDetail.getCurrGoodsSku().getBargainStatus() == 0) {
                if (listener != null) ((SkuPickActionHandler) listener).onGiftSelected(0);
            }
        });

        // Sends the same extras as bargain status 6 without checking any status. Clicks are
        // blocked only when presellLayout has been disabled by disable() or by updateBargainView.
        presellLayout.setOnClickListener(v -> {
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) return;
            RxHelper.build("/view/confirmOrder", "api_type", 2)
                    .withLong("sku_id", goodsDetail.getCurrGoodsSku().getSkuId())
                    .withString("activity_type", goodsDetail.getActivity().getActivityType())
                    .withInt("qty", 1)
                    .withLong("apply_id", goodsDetail.getCurrGoodsSku().getApplyId())
                    .withLong("activity_id", goodsDetail.getActivity().getActivityId())
                    .withInt("is_stride", goodsDetail.getIsStride())
                    .navigation(getActivity(), 255);
        });
    }

        @Override public int getLayoutId() {
        return R.layout.kit_dialog_sku_picker_activity_bargain;
    }

    @Override public void refresh() {
        // Acts only for status 0, restoring enabled flags, the main background and the normal
        // colours. Every other status leaves the views untouched.
        if (status == 0) {
            if (actionLayout != null) actionLayout.setEnabled(true);
            if (presellLayout != null) {
                presellLayout.setEnabled(true);
                presellLayout.setBackgroundResource(R.drawable.kit_btn_main);
            }
            if (actionText != null)
                actionText.setTextColor(getResources().getColor(R.color.white));
            if (priceHintText != null)
                RxHelper.setTextColor(getContext(),R.color.white, priceHintText);
            if (floorPriceText != null)
                RxHelper.setTextColor(getContext(),R.color.text_color_99, floorPriceText);
            if (cutHintText != null) RxHelper.setTextColor(getContext(),R.color.text_color_99, cutHintText);
        }
    }

    /**
     * Greys all texts, disables both blocks and swaps the presell background to the disabled
     * shape. refresh with status 0, or the enabled pass of updateBargainView, reverses this.
     */
    @Override public void disable() {
        if (priceHintText != null)
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, priceHintText);
        if (floorPriceText != null)
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, floorPriceText);
        if (cutHintText != null)
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, cutHintText);
        if (presellLayout != null) {
            presellLayout.setEnabled(false);
            presellLayout.setBackgroundResource(R.drawable.kit_shape_detail_button_ed);
        }
        if (actionLayout != null) {
            actionLayout.setEnabled(false);
        }
        if (actionText != null) {
            actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
        }
    }

    @Override public void updateState() {
        // Maps status to drawing. -1 marks the action block as stockout. 10 draws the stock-out
        // form. 1, 2 and 0 draw the enabled form and pass the status on as statusType. Any other
        // status changes nothing.
        if (status == -1) {
            if (actionText != null) {
                actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
                actionText.setText(getString(R.string.stockout));
                // actionLayout is used under the actionText check, so both are expected to be
                // bound together.
                actionLayout.setEnabled(false);
            }
        } else if (status == 10) {
            if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) return;
            GoodsDetailBean.CurrGoodsSkuBean bean = goodsDetail.getCurrGoodsSku();
            // bargain states 2 and 5 keep their current view
            if (bean.getBargainStatus() != 2 && bean.getBargainStatus() != 5) {
                // With stockOut true and statusType 10, the second pass disables both blocks and
                // the third pass adds nothing.
                updateBargainView(true, 10);
            }
        } else if (status == 1) { // 活动下架
            // 1, 2 and 0 draw with stockOut false, so the second pass first re-enables both
            // blocks, and then the third pass greys them again for statusType 1 or 2.
            updateBargainView(false, 1);
        } else if (status == 2) { // 活动结束
            updateBargainView(false, 2);
        } else if (status == 0) {
            updateBargainView(false, 0);
        }
    }

    /**
     * Works in three passes. First, the bargain status picks visibility, label and background.
     * Second, bargain status 5, else stockOut, else neither sets the enabled flags and colours.
     * Last, statusType 1 or 2 overrides the label and greys everything. Example: bargain status 1
     * with stockOut true and statusType 0 shows the presell block with the floor price and the
     * continue label, then disables both blocks and greys the hint texts.
     */
    public final void updateBargainView(boolean stockOut, int statusType) {
        if (goodsDetail == null || goodsDetail.getCurrGoodsSku() == null) return;
        GoodsDetailBean.CurrGoodsSkuBean bean = goodsDetail.getCurrGoodsSku();
        if (bean.getBargainStatus() == 1) {
            // 砍价中
            presellLayout.setVisibility(View.VISIBLE);
            // When the floor price is empty, floorPriceText keeps whatever text it already had.
            if (!TextUtils.isEmpty(bean.getFloorPrice())) {
                floorPriceText.setText(getString(R.string.bargian_xxx,bean.getFloorPrice()));
            }
            actionText.setTextColor(getResources().getColor(R.color.white));
            actionLayout.setEnabled(true);
            actionLayout.setBackgroundResource(R.drawable.kit_shape_bargain_bottom_enter);
            actionText.setText(getString(R.string.continue_bargain));
            priceHintText.setVisibility(View.GONE);
            cutHintText.setVisibility(View.VISIBLE);
        } else if (bean.getBargainStatus() == 6) {
            // 付款
            presellLayout.setVisibility(View.GONE);

            actionText.setTextColor(getResources().getColor(R.color.white));
            actionLayout.setEnabled(true);
            actionLayout.setBackgroundResource(R.drawable.kit_shape_bargain_bottom_enter);
            actionText.setText(getString(R.string.pay_now));
            // The price hint appears only when a floor price exists; otherwise it is hidden.
            if (!TextUtils.isEmpty(bean.getFloorPrice())) {
                priceHintText.setVisibility(View.VISIBLE);
                priceHintText.setText(getString(R.string.bargain_floor_price,bean.getFloorPrice()));
            } else {
                priceHintText.setVisibility(View.GONE);
            }
        } else if (bean.getBargainStatus() == 2) {
            // 砍价结束
            presellLayout.setVisibility(View.GONE);
            actionText.setTextColor(getResources().getColor(R.color.white));
            actionLayout.setEnabled(true);
            actionLayout.setBackgroundResource(R.drawable.kit_shape_bargain_bottom_enter);
            actionText.setText(getString(R.string.to_check));
            priceHintText.setVisibility(View.GONE);

        } else {
            // 发起砍价
            presellLayout.setVisibility(View.GONE);
            // Any other bargain status, including 0 and 5, lands here with the bargain-now label;
            // for 5 the next pass replaces the label with stockout.
            actionText.setTextColor(getResources().getColor(R.color.white));
            actionLayout.setEnabled(true);
            actionLayout.setBackgroundResource(R.drawable.kit_shape_bargain_bottom_enter);
            actionText.setText(getString(R.string.bargain_now));
            priceHintText.setVisibility(View.GONE);
        }

        // Bargain status 5 takes precedence over stockOut: it shows the bargain_delete toast,
        // disables both blocks and sets the stockout label. Each call in this state shows the
        // toast again.
        if (bean.getBargainStatus() == 5 && bean.getBargainStatus() != 2) {
            showCommonToast(getString(R.string.bargain_delete));
            presellLayout.setEnabled(false);
            presellLayout.setBackgroundResource(R.drawable.kit_shape_detail_button_ed);
            actionLayout.setEnabled(false);
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, priceHintText);
            actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            actionText.setText(getString(R.string.stockout));
        } else if (stockOut) {
            actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, priceHintText);
            actionLayout.setEnabled(false);
            presellLayout.setEnabled(false);
            presellLayout.setBackgroundResource(R.drawable.kit_shape_detail_button_ed);
            RxHelper.setTextColor(getContext(),R.color.gray_D6D6D6, floorPriceText);
            RxHelper.setTextColor(getContext(),R.color.gray_D6D6D6, cutHintText);
        } else {
            // When neither case applies, both blocks are re-enabled and their white and
            // text_color_99 colours restored, which undoes an earlier disable().
            actionLayout.setEnabled(true);
            presellLayout.setEnabled(true);
            actionText.setTextColor(getResources().getColor(R.color.white));
            RxHelper.setTextColor(getContext(),R.color.white, priceHintText);
            presellLayout.setBackgroundResource(R.drawable.kit_btn_main);
            RxHelper.setTextColor(getContext(),R.color.text_color_99, floorPriceText);
            RxHelper.setTextColor(getContext(),R.color.text_color_99, cutHintText);
        }

        // Runs last, so statusType 1 and 2 override every label and enabled flag set above,
        // including the bargain-status label. statusType 0 and 10 skip this pass.
        if (statusType == 1) {
            // 活动下架
            actionText.setText(getString(R.string.product_outline));
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, priceHintText);
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, floorPriceText);
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, cutHintText);
            presellLayout.setEnabled(false);
            presellLayout.setBackgroundResource(R.drawable.kit_shape_detail_button_ed);
            actionLayout.setEnabled(false);
            actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
        } else if (statusType == 2) {
            // 活动结束
            actionText.setText(getString(R.string.product_bargin_end));
            // Same greying as for statusType 1; only the label differs.
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, priceHintText);
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, floorPriceText);
            RxHelper.setTextColor(getContext(),R.color.gray_A8A8A8, cutHintText);
            presellLayout.setEnabled(false);
            presellLayout.setBackgroundResource(R.drawable.kit_shape_detail_button_ed);
            actionLayout.setEnabled(false);
            actionText.setTextColor(getResources().getColor(R.color.gray_A8A8A8));
        }
    }
}
