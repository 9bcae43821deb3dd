/*
 * Shows a product row with its image, its name, its original price and an exchange price made of
 * money plus points. The saved hasIdentity flag decides whether rl_has_identity is visible.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

public class CategoryProductAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public CategoryProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The flag is read again for every bound row, so a change shows on the next rebind.
        boolean hasIdentity = SPUtil.getBoolean(mContext, "hasIdentity");

        ImageView iv_product = helper.getView(R.id.iv_product);

        ImageUtil.loadUrl(mContext, item.getImgUrl(), iv_product);
        helper.setText(R.id.tv_category_name, item.getName())
                .setText(R.id.tv_price, "原价:" + Utils.getMoney(item.getPrice()));
        RelativeLayout rl_has_identity = helper.getView(R.id.rl_has_identity);
        rl_has_identity.setVisibility(hasIdentity ? View.VISIBLE : View.GONE);

        // The money part is (price * 10 - deductionDPoint) / 10. With a price of 50 and 100
        // points, (500 - 100) / 10 gives 40, and the point count 100 follows it.
        helper.setText(R.id.tv_product_exchange_price, "兑换价：" + Utils.getMoney((item.getPrice() * 10 - item.getDeductionDPoint()) / 10) + "+" + Utils.subZeroAndDot(String.valueOf(item.getDeductionDPoint())) + "德分")
                .setText(R.id.tv_subtract_price, "省" + Utils.getMoney(item.getPoint()));

        TextView tvProductType = helper.getView(R.id.tv_product_exchange_price);
        // The white background and the visible view are set on every bind, so a recycled row never
        // keeps other values for these two.
        tvProductType.setBackgroundResource(R.color.white);
        helper.getView(R.id.view).setVisibility(View.VISIBLE);
    }
}
