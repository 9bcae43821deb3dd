/*
 * Renders HotGoodsBean rows through BaseQuickAdapter with the image, name, original price and an
 * exchange price built from the price and deduction points. The identity block's visibility
 * follows the saved hasIdentity flag, which convert reads again for every row.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.HotGoodsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

public class HotGoodsAdapter extends BaseQuickAdapter<HotGoodsBean, BaseViewHolder> {

    public HotGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean item) {

        boolean hasIdentity = SPUtil.getBoolean(mContext, "hasIdentity");
        ImageUtil.loadUrl(mContext, item.getProductImg(), (ImageView) helper.getView(R.id.iv_product),false);
        helper.setText(R.id.tv_category_name, item.getProductName() + " ");
        helper.setText(R.id.tv_price,"原价："+ Utils.getMoney(item.getProductPrice()));
        RelativeLayout rlHasIdentity = helper.getView(R.id.rl_has_identity);
        rlHasIdentity.setVisibility(hasIdentity ? View.VISIBLE : View.GONE);
        // Uses the same tenths arithmetic as the home list. For example, price 12 and deduction 20
        // give (120 - 20) / 10 = 10, followed by a plus sign and the points as passed through
        // subZeroAndDot.
        helper.setText(R.id.tv_product_exchange_price,
                "兑换价："+ Utils.getMoney((item.getProductPrice() * 10 - item.getDeductionDPoint()) / 10)+ "+" +Utils.subZeroAndDot(String.valueOf(item.getDeductionDPoint())) + "德分");
    }

}
