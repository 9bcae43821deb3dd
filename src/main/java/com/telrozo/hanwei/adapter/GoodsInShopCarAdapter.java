/*
 * Fills one shopping-cart row from a CartItem: product image, name, SKU price, the item's amount
 * and its checkbox state. A product with amount 0 or a status other than "ONSALE" hides the
 * checkbox and does not write the count text. Taps on the minus and plus buttons, the checkbox,
 * its wrapper, delete and the whole row go to the child-click listener the caller registers on
 * BaseQuickAdapter.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.cart.CartItem;
import com.telrozo.hanwei.bean.cart.CartProduct;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.List;

public class GoodsInShopCarAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {

    public GoodsInShopCarAdapter(int layoutResId, List<CartItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItem item) {
        CartProduct product = item.getProduct();

        //图片
        ImageView iv = helper.getView(R.id.iv_goods_image);
        ImageUtil.loadUrl(mContext, product.getImgUrl(), iv, false);

        helper
                .setText(R.id.tv_goods_name, product.getName())//名字
                .setText(R.id.tv_goods_price, Utils.getMoney(item.getSku().getPrice()));//价格
        String amount = String.valueOf(item.getAmount());
        int productAmount = product.getAmount();
        CheckBox cb = helper.getView(R.id.cb_product);
        TextView tvCartCount = helper.getView(R.id.tv_cart_count);
        cb.setChecked(item.isChoosed());
        // When product amount is 0 the check stops early. Otherwise getStatus must be non-null,
        // since equals is called on it.
        if (productAmount == 0 || !product.getStatus().equals("ONSALE")) {
            cb.setVisibility(View.GONE);
        } else {
            cb.setVisibility(View.VISIBLE);
            tvCartCount.setText(amount);
        }
        cb.setChecked(item.isChoosed());

        // 给加减号和编辑按钮设置点击事件
        helper
                .addOnClickListener(R.id.iv_remove_amount)
                .addOnClickListener(R.id.iv_add_amount)
                .addOnClickListener(R.id.cb_product)

                .addOnClickListener(R.id.rl_cb_product)

                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_item);
    }

}
