/*
 * Binds each sub-order in a customer's detail page to one row. The row shows the order number, a
 * refund badge, the pay date, the status text, the goods count and amount, and a nested vertical
 * list of the order's goods. A logistics link appears only when the order has a package number.
 * For each bound row that has goods, convert builds a fresh CustomerDetailGoodsListAdapter. That
 * nested adapter binds each goods item's new badge, picture, name, price and quantity.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;

import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;

import java.util.Date;
import java.util.List;

public class CustomerDetailAdapter extends BaseQuickAdapter<CustomerDetailBean.SublistBean, BaseViewHolder> {


    public CustomerDetailAdapter(int layoutResId, List<CustomerDetailBean.SublistBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CustomerDetailBean.SublistBean item) {
        TextView orderNumText = helper.getView(R.id.tv_order_number);
        // An empty or null sequence skips setText, so the view is left as it was.
        if (!TextUtils.isEmpty(item.getOslSeq())) {
            orderNumText.setText(item.getOslSeq());
        }

        TextView isReturnText = helper.getView(R.id.tv_customer_detail_order_is_refund);
        // Only an exact value of 1 shows the badge; 0, 2 or any other value hides it. Both
        // branches set visibility, so a recycled row never keeps the previous item's badge state.
        if (item.getIsReturn() == 1) {
            isReturnText.setVisibility(View.VISIBLE);
        } else {
            isReturnText.setVisibility(View.GONE);
        }
        TextView payTimeText = helper.getView(R.id.tv_customer_detail_order_pay_time);
        // Zero or negative pay times clear the text instead of formatting a date near the epoch.
        if (item.getPayTime() > 0) {
            // pay time is given in seconds
            payTimeText.setText(ServiceFactory.formatDate(new Date(item.getPayTime() * 1000), "yyyy.MM.dd"));
        } else {
            payTimeText.setText("");
        }
        helper.setText(R.id.tv_customer_detail_order_state_text, item.getApiStatusName());
        TextView allGoodsCountText = helper.getView(R.id.tv_customer_detail_order_good_count);
        // The sub-order quantity is passed as the format argument of the string resource; for
        // example, a quantity of 4 fills the resource's placeholder with 4.
        allGoodsCountText.setText(mContext.getString(R.string.s_order_goods_quantity, item.getSubQty()));
        TextView allGoodsMoneyText = helper.getView(R.id.tv_customer_detail_order_money);
        // The amount's string form is concatenated with the currency suffix resource. A subtotal
        // of 12.5 gives "12.5" followed by that suffix, with no rounding or number formatting.
        allGoodsMoneyText.setText(item.getSubTotalPay() + mContext.getResources().getString(R.string.s_yuan));
        // A row whose goods list is null or empty skips this block entirely. Rows with goods get a
        // new layout manager and a new adapter on every bind.
        if (item.getItemList() != null && item.getItemList().size() > 0) {

            RecyclerView goodsRecyclerView = helper.getView(R.id.rv_customer_detail_order_list);
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            goodsRecyclerView.setAdapter(new CustomerDetailGoodsListAdapter(R.layout.up_item_customer_detail_goods, item.getItemList()));
        }
        // Any nonzero package number shows the link. addOnClickListener registers the view as a
        // child click target, so taps reach this adapter's item-child click listener rather than
        // being handled here.
        if (item.getDeliveryPackageNumber() != 0) {
            helper.getView(R.id.tv_customer_detail_order_view_logistics).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_customer_detail_order_view_logistics);
        } else {
            helper.getView(R.id.tv_customer_detail_order_view_logistics).setVisibility(View.GONE);
        }

    }


    /**
     * Binds one goods line inside a sub-order row; the outer convert creates it over that
     * sub-order's item list.
     */
    public static class CustomerDetailGoodsListAdapter extends BaseQuickAdapter<CustomerDetailBean.SublistBean.ItemListBean, BaseViewHolder> {

        public CustomerDetailGoodsListAdapter(int layoutResId, List<CustomerDetailBean.SublistBean.ItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CustomerDetailBean.SublistBean.ItemListBean item) {
            ImageView imageView = helper.getView(R.id.iv_customer_detail_goods);
            TextView newHet = helper.getView(R.id.tv_new_flag);
            // The new badge shows only for a value of exactly 1 and is hidden otherwise, which
            // also resets recycled rows.
            if (item.getIsNewOrder() == 1) {
                newHet.setVisibility(View.VISIBLE);
            } else {
                newHet.setVisibility(View.GONE);
            }
            // Builder fields are assigned directly and then build().submit() starts the load into
            // imageView. An empty URL submits nothing, so the image view keeps whatever it already
            // showed.
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = imageView;
                builder.url = item.getPicUrl();
                builder.build().submit();
            }
            if (!TextUtils.isEmpty(item.getGoodsName())) {
                helper.setText(R.id.tv_customer_detail_goods_name, item.getGoodsName());
            }
            helper.setText(R.id.tv_customer_detail_goods_price, item.getPrice() + mContext.getResources().getString(R.string.s_yuan));
            // The quantity is prefixed with "X " and a space, so a quantity of 3 reads "X 3".
            helper.setText(R.id.tv_customer_detail_goods_number, "X " + item.getQty());
        }
    }

}
