/*
 * Binds each credit log entry to a row: title, two description parts, date and hour, booking user
 * and amount, with the expiry hint shown only when it is non-empty. The activity stores the total
 * entry count in selectedPosition, and convert hides the divider of the row at index total - 1.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.ui;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeInfoListBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;

public class IncomeListAdapter extends BaseQuickAdapter<IncomeInfoListBean.IncomeInfoBean, BaseViewHolder> {

    public int selectedPosition = 0;

    public IncomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int total) {
        selectedPosition = total;
    }

    @Override
    public void convert(BaseViewHolder helper, IncomeInfoListBean.IncomeInfoBean item) {
        helper.setText(R.id.tv_title, item.getThirdNoTypeName())
                .setText(R.id.tv_desc_p1, item.getOpDescT())
                .setText(R.id.tv_desc_p2, item.getOpDescS())
                .setText(R.id.tv_create_time, item.getCreateDate() + "   " + item.getCreateHour())
                .setText(R.id.expired_hint, item.getExpiredHint())
                .setText(R.id.tv_book_user, item.getBookUserName());

        //过期提醒
        helper.setGone(R.id.expired_hint, !TextUtils.isEmpty(item.getExpiredHint()));

        // Amounts of type 1 use the bg_amount color and any other type uses amount_negative; the
        // text is formatted the same way in both branches.
        if (item.getAmountType() == 1) {
            helper.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext, R.color.bg_amount))
                    .setText(R.id.tv_value, RxHelper.newBuilder("")
                            .append((Object) ServiceFactory.formatAmount(mContext, item.getAmountShowApp(), 14, 14))
                            .toString());
        } else {
            helper.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext, R.color.amount_negative))
                    .setText(R.id.tv_value, RxHelper.newBuilder("")
                            .append((Object) ServiceFactory.formatAmount(mContext, item.getAmountShowApp(), 14, 14))
                            .toString());
        }
        // With a total of 25, the row at position 24 loses its divider line; setVisible false
        // keeps the line's space in the row.
        if (helper.getAdapterPosition() == (selectedPosition - 1)) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }
}
