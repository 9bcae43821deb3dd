/*
 * Binds each payment channel row: the icon text and colour come from the pay type, the title from
 * channelName, and the check-mark colour from isSelected.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.ui;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PayListBean;

import java.util.List;

public class ChargeChannelAdapter extends BaseQuickAdapter<PayListBean.ListBean, BaseViewHolder> {
    public ChargeChannelAdapter(int layoutResId, List<PayListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayListBean.ListBean item) {
        TextView icon = helper.getView(R.id.channel_icon);
        // Only types "14" and "13" set the icon; a row of any other type leaves the icon view's
        // existing text and colour as they are.
        if ("14".equals(item.getPayType())) {
            icon.setText(mContext.getString(R.string.icon_theme_ali_pay));
            icon.setTextColor(Color.parseColor("#1296DB"));
        } else if ("13".equals(item.getPayType())) {
            icon.setText(mContext.getString(R.string.icon_theme_wechat));
            icon.setTextColor(Color.parseColor("#40BA49"));
        }
        helper.setText(R.id.channel_title, item.getChannelName());
        TextView selectedIcon = helper.getView(R.id.channel_check);
        if (item.isSelected()) {
            selectedIcon.setTextColor(Color.parseColor("#50AC0C"));
        } else {
            selectedIcon.setTextColor(Color.parseColor("#d0d0d0"));
        }
        // Clicks on ll_click are delivered to the item-child listener, which ChargeActivity sets
        // to ChargeItemClickListener.
        helper.addOnClickListener(R.id.ll_click);
    }
}
