/*
 * Fills a product row with its image, name, original price, exchange price and saving. A
 * "hasIdentity" flag, read from SPUtil on every bind, decides whether the member block shows.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        boolean hasIdentity = SPUtil.getBoolean(mContext, "hasIdentity");

        ImageView iv = helper.getView(R.id.iv_product);
        ImageUtil.loadUrl(mContext,item.getImgUrl(),iv,false);

        helper.setText(R.id.tv_category_name,item.getName()+" ");
        helper.setText(R.id.tv_price,"原价："+ Utils.getMoney(item.getPrice()));
        //是否是会员
        RelativeLayout rlHasIdentity = helper.getView(R.id.rl_has_identity);
        rlHasIdentity.setVisibility(hasIdentity ?View.VISIBLE:View.GONE);

        //兑换价格
        helper.setText(R.id.tv_product_exchange_price, "兑换价：" + Utils.getMoney((item.getPrice() * 10.0F - item.getDeductionDPoint()) / 10.0F) + "+" + Utils.subZeroAndDot(String.valueOf(item.getDeductionDPoint())) + "德分");
        helper.setText(R.id.tv_subtract_price, "省" + Utils.getMoney(item.getPoint()));
    }

    private void clearData(){
        mData.clear();
    }
}
