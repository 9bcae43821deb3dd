/*
 * Lists the cart items of an order being confirmed. Each row shows the nested product's image,
 * name and price, plus the item amount after an x, such as x3 for an amount of 3.
 */
package com.telrozo.hanwei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CartItemsBean;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;

public class ConfirmOrderAdapter extends BaseQuickAdapter<CartItemsBean, BaseViewHolder> {

    public ConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItemsBean item) {
        // Every field except the amount comes from the nested product, so a null getProduct result
        // throws NullPointerException on the next line.
        GoodsBean product = item.getProduct();
        ImageUtil.loadUrl(mContext,product.getImgUrl(),(ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, product.getName())
                .setText(R.id.tv_goods_price, Utils.getMoney(product.getPrice()))
                .setText(R.id.tv_goods_number, "x" + String.valueOf(item.getAmount()));
    }
}
