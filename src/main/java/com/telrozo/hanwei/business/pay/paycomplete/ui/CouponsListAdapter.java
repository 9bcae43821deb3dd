/*
 * Binds coupon entries to list rows: price, use condition, name and validity text go straight into
 * their views, and the state button's look is picked from the coupon's status code. Clicks on that
 * button reach the adapter's child-click listener and are not handled here.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;

public class CouponsListAdapter extends BaseQuickAdapter<PayCouponsBean.CouponInfoBean, BaseViewHolder> {
    /**
     * Static and not final, so one value is shared by every adapter instance, and changing it
     * changes which status hides the button in all of them.
     */
    public static int hiddenStatus=0;//该状态下隐藏状态按钮

    public CouponsListAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void convert(BaseViewHolder helper, PayCouponsBean.CouponInfoBean item) {
        helper.setText(R.id.coupon_price, item.getValue())
                .setText(R.id.coupon_info, item.getUseCondition()).
                setText(R.id.coupon_type, item.getCouponName()).setText(R.id.coupon_time, item.getValidityTime());
        helper.addOnClickListener(R.id.coupon_item_state);
        SuperButton stateButton = helper.getView(R.id.coupon_item_state);
        // Set before the status branches, so each row starts from the normal border colour; any
        // other status keeps this border plus whatever visibility and text the reused view last
        // had.
        stateButton.setBorderColor(mContext.getResources().getColor(R.color.base_style_text));
        if (item.getStatus() == hiddenStatus) {
            stateButton.setVisibility(View.INVISIBLE);
        } else if (item.getStatus() ==1) {
            stateButton.setVisibility(View.VISIBLE);
            stateButton.setText(mContext.getResources().getText(R.string.coupon_state_use));
            stateButton.setColorNormal(mContext.getResources().getColor(R.color.base_style_white));
            stateButton.setTextColor(mContext.getResources().getColor(R.color.base_style_text));
            stateButton.setBorderColor(mContext.getResources().getColor(R.color.base_style_text));
        } else if (item.getStatus() == 3003||item.getStatus() == 3002) {
            stateButton.setVisibility(View.VISIBLE);
            stateButton.setText(mContext.getResources().getText(R.string.coupon_state_dis_use));
            stateButton.setColorNormal(mContext.getResources().getColor(R.color.base_style_white));
            stateButton.setTextColor(mContext.getResources().getColor(R.color.dh_text_black_light));
            stateButton.setBorderColor(mContext.getResources().getColor(R.color.base_line_gray));

        }
    }
}
