/*
 * Binds each order row: a fixed store label, the order status and the totals, plus a goods area
 * whose form depends on how many items the order has. An order with more than one item gets a
 * horizontal strip built by the nested SendOrderGoodsListAdapter. An order with exactly one item
 * fills a single goods row with image, title, specs and price. In both forms a tap on a goods
 * entry goes to the same OnSendOrderListGoodsClickListener, with the order and the chosen item.
 */
package com.telrozo.hanwei.business.udesk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.widget.TagTextView;

import app.imageloader.config.ImageRequest;

import java.util.List;

public class UdeskSendOrderListAdapter extends BaseQuickAdapter<UdeskOrderListBean.OrderList, BaseViewHolder> {

    /**
     * Read when a click happens rather than when the row is bound, so it may be set or replaced
     * after rows are already shown; a null value drops the click.
     */
    public OnSendOrderListGoodsClickListener mOnSendOrderListGoodsClickListener;

    public UdeskSendOrderListAdapter(int layoutResId, @Nullable List<UdeskOrderListBean.OrderList> data) {
        super(layoutResId, data);
    }

    public void setOnSendOrderListGoodsClickListener(OnSendOrderListGoodsClickListener onSendOrderListGoodsClickListener) {
        mOnSendOrderListGoodsClickListener = onSendOrderListGoodsClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, UdeskOrderListBean.OrderList item) {
        helper.setText(R.id.platform, "示例商店");
        helper.setText(R.id.order_status, item.getApiStatusName());
        RecyclerView goodList = helper.getView(R.id.good_list);
        RelativeLayout mImgTitleLayout = helper.getView(R.id.img_title_layout);
        // More than one item: the horizontal strip is shown, and a new nested adapter is made on
        // each bind over this order's item list.
        if (item.getItemList() != null && item.getItemList().size() > 1) {
            goodList.setVisibility(View.VISIBLE);
            mImgTitleLayout.setVisibility(View.GONE);
            goodList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            SendOrderGoodsListAdapter sendOrderGoodsListAdapter = new SendOrderGoodsListAdapter(R.layout.item_image_horizontal, item.getItemList());
            goodList.setAdapter(sendOrderGoodsListAdapter);
            // The nested adapter registers item_layout as a clickable child, so taps arrive here.
            // The position indexes that adapter's data, which is this order's item list.
            sendOrderGoodsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (mOnSendOrderListGoodsClickListener != null) {
                        mOnSendOrderListGoodsClickListener.onClickItemGoods(item, (UdeskOrderListBean.OrderList.ItemListBean) adapter.getData().get(position));
                    }
                }
            });
        } else if (item.getItemList() != null && item.getItemList().size() == 1){
            goodList.setVisibility(View.GONE);
            mImgTitleLayout.setVisibility(View.VISIBLE);
            UdeskOrderListBean.OrderList.ItemListBean itemListBean = item.getItemList().get(0);
            // The image request is only made when the item has a non-empty picture URL.
            if (!TextUtils.isEmpty(itemListBean.getPicUrl())) {
                ImageView img = helper.getView(R.id.img);
                ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                imageRequestBuilder.target = img;
                imageRequestBuilder.url = itemListBean.getPicUrl();
                ImageRequest imageRequest = imageRequestBuilder.build();
                imageRequest.submit();
            }
            // An IsSelfSupport value of 1 adds the self-support tag text beside the name; any
            // other value sets the name alone.
            if (itemListBean.getIsSelfSupport() == 1) {
                TagTextView tagTextView = helper.getView(R.id.title);
                tagTextView.setContentAndTag(itemListBean.getGoodsName(), mContext.getResources().getString(R.string.self));
            } else {
                helper.setText(R.id.title, itemListBean.getGoodsName());
            }
            // Spec names are joined with no separator: specs named "Red" and "XL" give "RedXL",
            // which is then put into the rma_params string.
            if (itemListBean.getSpecValue() != null && itemListBean.getSpecValue().size() > 0){
                StringBuilder specNameBuilder = new StringBuilder();
                for (int i = 0;i < itemListBean.getSpecValue().size();i++){
                    specNameBuilder.append(itemListBean.getSpecValue().get(i).getSpecName());
                }
                helper.setText(R.id.sub_title, mContext.getResources().getString(R.string.rma_params,specNameBuilder.toString()));
            } else {
                helper.setText(R.id.sub_title,"");
            }
            helper.setText(R.id.price, itemListBean.getPrice()+ "元");
            LinearLayout itemView = helper.getView(R.id.goods_layout);
            // Set again on each bind, replacing the earlier listener, so a recycled row reports
            // its current order and item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSendOrderListGoodsClickListener != null) {
                        mOnSendOrderListGoodsClickListener.onClickItemGoods(item, itemListBean);
                    }
                }
            });
        }
        // Set for every row, whatever the item count.
        helper.setText(R.id.order_money, item.getSubTotalPay()+ "元");
        helper.setText(R.id.order_count, "共"  + item.getQty() + "件商品，实付款：");
    }

    /**
     * Gets the order and the item that was tapped, from either the strip or the single-goods row.
     */
    public interface OnSendOrderListGoodsClickListener {
        void onClickItemGoods(UdeskOrderListBean.OrderList orderList, UdeskOrderListBean.OrderList.ItemListBean itemListBean);
    }

    /**
     * Shows one item of a multi-item order as a strip cell, with image, name, price and quantity.
     */
    public static class SendOrderGoodsListAdapter extends BaseQuickAdapter<UdeskOrderListBean.OrderList.ItemListBean, BaseViewHolder> {

        public SendOrderGoodsListAdapter(int layoutResId, @Nullable List<UdeskOrderListBean.OrderList.ItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, UdeskOrderListBean.OrderList.ItemListBean item) {
            helper.setText(R.id.item_title,item.getGoodsName());
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            imageRequestBuilder.target = helper.getView(R.id.item_image);
            imageRequestBuilder.url = item.getPicUrl();
            // The default background is shown while the picture loads. Unlike the single-goods
            // row, the request here is made even without a URL.
            imageRequestBuilder.placeholder = R.drawable.bg_default;
            ImageRequest imageRequest = imageRequestBuilder.build();
            imageRequest.submit();
            helper.setText(R.id.item_price,"￥ " + item.getPrice());
            helper.setText(R.id.item_num,"X " + item.getQty());
            // Lets taps on item_layout reach the child-click listener that the outer adapter sets.
            helper.addOnClickListener(R.id.item_layout);
        }
    }
}
