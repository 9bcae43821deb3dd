/*
 * Binds each customer entry to a list row: it hides the left view on the row just before a chosen
 * position, loads the avatar from its URL or falls back to a bundled head image, and fills in
 * name, day and a formatted phone line.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerListBean;

import app.imageloader.config.ImageRequest;

import java.util.List;

public class StoreCustomerFooterListAdapter extends BaseQuickAdapter<StoreCustomerListBean.ListBean, BaseViewHolder> {

    /**
     * Default 0 hides the view on the row at position -1.
     */
    public int hiddenPosition;

    public StoreCustomerFooterListAdapter(int layoutResId, List<StoreCustomerListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * No notify call here, so rows already bound keep their old visibility until they are rebound.
     */
    public void setHiddenPosition(int hiddenPosition) {
        this.hiddenPosition = hiddenPosition;
    }


    @Override
    public void convert(BaseViewHolder helper, StoreCustomerListBean.ListBean item) {
        View viewLeft = helper.getView(R.id.v_left);
        // the line is hidden on the item just before hiddenPosition
        if (helper.getAdapterPosition() == hiddenPosition - 1) {
            // INVISIBLE keeps the view's space, so the row layout does not shift.
            viewLeft.setVisibility(View.INVISIBLE);
        } else {
            viewLeft.setVisibility(View.VISIBLE);
        }
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageRequest.ImageRequestBuilder builder;
            builder = new ImageRequest.ImageRequestBuilder();
            builder.target = ivImg;
            builder.url = item.getImgUrl();
            builder.build().submit();
        } else {
            // Setting the image explicitly replaces any avatar a recycled row still shows.
            ivImg.setImageResource(R.mipmap.customer_head);
        }
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            // Explicit empty text clears a name left over from a recycled row.
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_time, item.getDay());
        helper.setText(R.id.tv_phone, mContext.getString(R.string.customer_student_phone, item.getPhone()));
    }
}
