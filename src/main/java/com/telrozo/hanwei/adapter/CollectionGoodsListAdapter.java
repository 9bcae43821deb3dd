/*
 * Shows saved products with their image, their name and the time from getCreatedAt formatted by
 * Utils.getTime. Taps on the delete icon are registered as child clicks, so the child click
 * listener on the base adapter receives them with the row position.
 */
package com.telrozo.hanwei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CollectListBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;

public class CollectionGoodsListAdapter extends BaseQuickAdapter<CollectListBean, BaseViewHolder> {

    public CollectionGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean item) {
        ImageView iv_collect = helper.getView(R.id.iv_collect);

        ImageUtil.loadUrl(mContext,item.getProductImg(),iv_collect);
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_time, Utils.getTime(item.getCreatedAt()))
        ;
        helper.addOnClickListener(R.id.iv_delete);
    }
}
