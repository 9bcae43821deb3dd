/*
 * Drives a single-button bottom bar that branches on the member level in goodsDetail. In mode 1,
 * levels above 2 get a share label that includes the SKU's share price when present. Lower levels
 * get the probation-agent label for a probation_agent activity, or the VIP label otherwise, and
 * other modes show the confirm label. Clicks above level 2 select gift -1 and then refresh goods
 * status through the dialog callback; all other clicks select gift 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;

import app.goodsdetail.bottom.callback.BottomFragmentCallback;

/**
 * 底部：加入购物车，参加活动，开通VIP
 */
public class SkuPickerVipBottomFragment extends SkuPickerBaseBottomeFragment {

    public SkuPickerVipBottomFragment(int kind) {
        super(kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_agent_vip_bottom;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        if (mode == 1) {
            if (goodsDetail.getMemberLevel() > 2) {
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
                    button.setText(getString(R.string.goods_detail_bottom_vip_share, goodsDetail.getCurrGoodsSku().getSharePrice()));
                }
                else {
                    button.setText(getString(R.string.goods_detail_share));
                }
            }
            else {
                // The activity type must equal the literal probation_agent; a null activity falls
                // through to the VIP label.
                if (goodsDetail != null && goodsDetail.getActivity() != null && "probation_agent".equals(goodsDetail.getActivity().getActivityType())) {
                    button.setText(getString(R.string.goods_detail_bottom_probation_agent));
                }
                else {
                    button.setText(getString(R.string.goods_detail_bottom_vip));
                }
            }
        }
        else {
            button.setText(getString(R.string.app_dialog_sure));
        }
        updateState();
        button.setOnClickListener(v -> {
            // The level is read again when clicked, so the action follows the current goodsDetail
            // rather than the label set at init.
            if (goodsDetail.getMemberLevel() > 2) {
                if (null != listener) {
                    ((SkuPickActionHandler) listener).onGiftSelected(-1);
                }
                if (null != dialogAction) {
                    ((BottomFragmentCallback) dialogAction).fragment.updateGoodsStatus();
                }
            }
            else {
                if (null != listener) {
                    ((SkuPickActionHandler) listener).onGiftSelected(0);
                }
            }
        });
    }

    @Override
    public void refresh() {
        updateState();
    }

    @Override
    public void disable() {
        if (null != button) {
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            button.setEnabled(false);
        }
    }

    @Override
    public void updateState() {
        // The -1 and 10 branches use the button without a null check, so updateState must run only
        // after initContentView binds it. Status 10 keeps the current label, and every other
        // status enables the button.
        if (status == -1) {
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            button.setText(getString(R.string.goods_detail_goods_status_sale_out));
            button.setEnabled(false);
        } else if (status == 10) {
            button.setEnabled(false);
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
        } else {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                button.setEnabled(true);
            }
        }
    }
}
