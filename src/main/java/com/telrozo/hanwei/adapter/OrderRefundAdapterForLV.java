/*
 * Fills a ListView with the goods of one order for the refund screens, one row per order item
 * showing its image, name, sku text and quantity. Rows are recycled through the ViewHolder that is
 * stored as each row's tag. When an order detail is given, a row also shows the return consignee,
 * phone and address from the item's RefundProduct. That happens only while the order is refunding
 * with buyer requirement "2", or when the caller flags a goods refund. Otherwise, and with the
 * list-only constructor, the section is hidden.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.OrderDetailBean;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.bean.RefundProduct;
import com.telrozo.hanwei.util.ImageUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderRefundAdapterForLV extends BaseAdapter {
    private Context context;
    private List<OrderItemVOsBean> orderGoodsItems;
    private OrderDetailBean orderDetailBean;        //用于判断订单状态
    private boolean isRefundGoods = false;

    /**
     * Reads the item list from the order detail, so the detail must be non-null; the flag turns
     * the return address section on regardless of order status.
     */
    public OrderRefundAdapterForLV(Context context, OrderDetailBean orderDetailBean, boolean isRefundGoods) {
        this.context = context;
        this.orderGoodsItems = orderDetailBean.getOrderItemVOs();
        this.orderDetailBean = orderDetailBean;
        this.isRefundGoods = isRefundGoods;
    }

    /**
     * Leaves the order detail null, which makes getView hide the return address section on every
     * row.
     */
    public OrderRefundAdapterForLV(Context context, List<OrderItemVOsBean> orderItemsBeen) {
        this.context = context;
        this.orderGoodsItems = orderItemsBeen;
    }

    @Override
    public int getCount() {
        return orderGoodsItems == null ? 0 : orderGoodsItems.size();
    }

    @Override
    public OrderItemVOsBean getItem(int position) {
        return orderGoodsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are not told apart by id: every row reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated, scaled by AutoUtils and given its holder as tag; a recycled row
        // already carries that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_in_order_refund, parent, false);
            vh = new ViewHolder(convertView);
            AutoUtils.autoSize(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        OrderItemVOsBean itemVOsBean = orderGoodsItems.get(position);
        ImageUtil.loadUrl(context, itemVOsBean.getProductImgUrl(), vh.ivGoodsImg);
        vh.tvGoodsName.setText(itemVOsBean.getProductName());       //商品名字
        // Quantity is shown as x followed by the amount, so an amount of 3 gives x3.
        String amount = "x" + itemVOsBean.getAmount();
        vh.tvGoodsNumber.setText(amount);        //  购买量
        String skuStr = context.getString(R.string.sku) + itemVOsBean.getSkuStr();
        vh.tvSkustr.setText(skuStr);            //商品型号sku


        if (orderDetailBean == null) {
            //隐藏售后信息
            vh.tvRefundAddressInfo.setVisibility(View.GONE);
            vh.rlRefundAddressInfo.setVisibility(View.GONE);
        } else {
            String buyerRequire = orderDetailBean.getBuyerRequire();
            // && binds before ||, so this reads (refunding and buyer requirement "2") or
            // isRefundGoods; when isRefundGoods is true, status and requirement are ignored.
            if (("REFUNDING".equals(orderDetailBean.getStatus()))
                    && "2".equals(buyerRequire) || isRefundGoods) { //退货中状态
                // The item must carry a RefundProduct here, because its fields are read without a
                // null check.
                RefundProduct refundProduct = itemVOsBean.getProduct();
                vh.tvConsignee.setText(refundProduct.getRefundName());      //收货人名字
                vh.tvAddress.setText(refundProduct.getRefundAddress());     //地址
                vh.tvPhone.setText(refundProduct.getRefundTel());           //收货人电话
            } else {
                vh.tvRefundAddressInfo.setVisibility(View.GONE);
                vh.rlRefundAddressInfo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_img)
        PorterShapeImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_skustr)
        TextView tvSkustr;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_refund_address_info)
        View tvRefundAddressInfo;
        @BindView(R.id.rl_refund_address_info)
        View rlRefundAddressInfo;
        @BindView(R.id.tv_consignee)
        TextView tvConsignee;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        /**
         * Binding fills the annotated fields, and setting the holder as the view's tag is what
         * lets getView reuse it for a recycled convertView.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }

}
