/*
 * Binds one address per row and marks the row whose adapter position equals selectedPosition with
 * the current-address label in bold, and all other rows with the switch label in the normal style.
 * A tap on a row's root view is reported through the item-child click listener.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import common.rx.RxHelper;

import java.util.List;

/**
 * Describe:  配送范围列表
 */

public class DistributionRangeListAdapter extends BaseQuickAdapter<MyAddressBean.AddressListBean , BaseViewHolder> {

    /**
     * -1 matches no row position, so by default every row shows the switch style.
     */
    public int selectedPosition = -1;

    public DistributionRangeListAdapter(int layoutResId, List<MyAddressBean.AddressListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The value is only stored, so the caller must refresh the adapter for rows that are already
     * bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, MyAddressBean.AddressListBean item) {
        TextView tvDistributionStatus = helper.getView(R.id.tv_distribution_status);
        TextView tvDistributionAddress = helper.getView(R.id.tv_distribution_address);
        //地址
        if(!TextUtils.isEmpty(item.getProvinceName())){
            // Province, city, district and street are joined with no separator; when the province
            // name is empty the address text is not set at all.
            tvDistributionAddress.setText(item.getProvinceName() + item.getCityName() + item.getDistricName() + item.getAddress());
        }
        // The check compares against the holder's current adapter position, so the mark follows
        // rows as they are bound and rebound.
        if(selectedPosition == helper.getAdapterPosition()){
            tvDistributionStatus.setText(R.string.current_address);
            RxHelper.setTextColor(mContext, R.color.subject_color, tvDistributionStatus);
            tvDistributionAddress.setTextColor(mContext.getResources().getColor(R.color.textColor));
            tvDistributionAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvDistributionStatus.setText(R.string.switch_address);
            tvDistributionStatus.setTextColor(mContext.getResources().getColor(R.color.rxoneColor));
            tvDistributionAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RxHelper.setTextColor(mContext, R.color.rxoneColor, tvDistributionAddress);
        }
        // The whole row is registered as a clickable child, so taps reach the listener set by the
        // dialog.
        helper.addOnClickListener(R.id.layout_root_item);
    }
}
