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
        return 2131493198;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        if (mode == 1) {
            // Member level above 2 shows the share-price text, or a fallback when the share price
            // is empty. Lower levels show a text chosen by whether the activity type is
            // "probation_agent".
            if (goodsDetail.getMemberLevel() > 2) {
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
                    button.setText(getString(2131755560, goodsDetail.getCurrGoodsSku().getSharePrice()));
                }
                else {
                    button.setText(getString(2131755590));
                }
            }
            else {
                if (goodsDetail != null && goodsDetail.getActivity() != null && "probation_agent".equals(goodsDetail.getActivity().getActivityType())) {
                    button.setText(getString(2131755554));
                }
                else {
                    button.setText(getString(2131755559));
                }
            }
        }
        else {
            button.setText(getString(2131755187));
        }
        // Runs after the label is set, so status -1 replaces it.
        updateState();
        // Uses the same level threshold as the label. Above 2 it confirms with -1 and then
        // refreshes the callback's fragment; otherwise it confirms with 0.
        button.setOnClickListener(v -> {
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
            button.setTextColor(getResources().getColor(2131099768));
            button.setEnabled(false);
        }
    }

    @Override
    public void updateState() {
        if (status == -1) {
            button.setTextColor(getResources().getColor(2131099768));
            button.setText(getString(2131755567));
            button.setEnabled(false);
        } else if (status == 10) {
            // Status 10 only disables the button and keeps the label from initContentView.
            button.setEnabled(false);
            button.setTextColor(getResources().getColor(2131099768));
        } else {
            // All statuses other than -1 and 10 enable the button and keep its label.
            if (null != button) {
                button.setTextColor(getResources().getColor(2131099849));
                button.setEnabled(true);
            }
        }
    }
}
