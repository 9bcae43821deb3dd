/*
 * Lists the OrderItemVOsBean entries of an order with image, name, quantity and price. When
 * setIdentity(true) has been called, each row also shows or hides its identity block by the saved
 * hasIdentity flag and writes the item's paid commission into the discount text.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.List;

public class OrderGoodsAdapterForLV extends BaseQuickAdapter<OrderItemVOsBean, BaseViewHolder> {
    public OrderGoodsAdapterForLV(int layoutResId, @Nullable List<OrderItemVOsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to false, so convert skips the commission branch until setIdentity is called. Set
     * it before rows are bound, because rows that are already bound are not refreshed.
     */
    private boolean isIdentity = false;

    @Override
    protected void convert(BaseViewHolder helper, OrderItemVOsBean item) {
        boolean hasIdentity = SPUtil.getBoolean(mContext, "hasIdentity");
        ImageUtil.loadUrl(mContext, item.getProductImgUrl(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getProductName());
        // Quantity is shown as x followed by the amount, for example x3.
        helper.setText(R.id.tv_goods_number, "x" + item.getAmount());

        helper.setText(R.id.tv_goods_price, Utils.getMoney(item.getPrice()));

        if (isIdentity) {
            TextView tvCommission = helper.getView(R.id.tv_discount_fee);//立省？？元
            LinearLayout llIdentity = helper.getView(R.id.ll_identity);
            llIdentity.setVisibility(hasIdentity ? View.VISIBLE : View.GONE);
            tvCommission.setText("（立省" + item.getPaidCommission() + "元");
        }
    }

    public void setIdentity(boolean identity) {
        isIdentity = identity;
    }
}
