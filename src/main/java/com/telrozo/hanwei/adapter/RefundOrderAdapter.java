/*
 * Shows each order item in a refund list row: its image loaded from the product URL, its name, its
 * price formatted by Utils.getMoney, and its quantity as x plus the amount, such as x2. The layout
 * must contain all four ids, and the image id must be an ImageView because of the cast.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.List;

public class RefundOrderAdapter extends BaseQuickAdapter<OrderItemVOsBean, BaseViewHolder> {

    public RefundOrderAdapter(int layoutResId, @Nullable List<OrderItemVOsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemVOsBean item) {
        ImageUtil.loadUrl(mContext, item.getProductImgUrl(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getProductName());
        helper.setText(R.id.tv_goods_price, Utils.getMoney(item.getPrice()));
        helper.setText(R.id.tv_goods_number, "x" + item.getAmount());
    }
}
