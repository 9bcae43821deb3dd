/*
 * Binds each earning record to one row of earned_info_item, filling the date, order number, phone,
 * amount and creation time.
 */
package com.telrozo.hanwei.business.usercenter.earned.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.earned.model.EarnedInfoListBean;

import common.rx.RxHelper;

public class EarnedListAdapter extends BaseQuickAdapter<EarnedInfoListBean.ListBean, BaseViewHolder> {

    public EarnedListAdapter(int listItemLayout) {
        super(listItemLayout);
    }

    @Override
    public void convert(BaseViewHolder helper, EarnedInfoListBean.ListBean item) {
        // Each setText returns the holder, so the three calls chain.
        helper.setText(R.id.ure_item_date, item.getOrderMonth())
                .setText(R.id.ure_item_order_id, RxHelper.newBuilder("").append(item.getOslSeq()).toString())
                .setText(R.id.ure_item_phone, item.getPurchaseMobile());
        if (item.getAmtEarn().substring(0, 1).equals("")) {
            helper.setText(R.id.ure_item_price, item.getAmtEarn());
            helper.setTextColor(R.id.ure_item_price, mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            helper.setText(R.id.ure_item_price, RxHelper.newBuilder("").append(item.getAmtEarn()).toString());
        }
        // Drops the last three characters, e.g. "10:20:30" becomes "10:20"; a null string or one
        // shorter than three characters throws.
        String date = item.getCreate_time();
        date = date.substring(0,date.length() - 3);
        helper.setText(R.id.ure_item_time, date);
    }

    public void setTotalCount(int total) {}

}
