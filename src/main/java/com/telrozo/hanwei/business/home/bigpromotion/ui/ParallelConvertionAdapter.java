/*
 * Binds each sub block of a big promotion to an item view. It loads the block's image into the
 * item's ImageView and registers a child view for click callbacks.
 */
package com.telrozo.hanwei.business.home.bigpromotion.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeBigPromotionBean;

import app.imageloader.config.ImageRequest;

import java.util.List;

/**
 * @description:首页大促专区列表
 */

public class ParallelConvertionAdapter extends BaseQuickAdapter<HomeBigPromotionBean.SubBlockBean, BaseViewHolder> {

    public ParallelConvertionAdapter(int layoutResId, @Nullable List<HomeBigPromotionBean.SubBlockBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeBigPromotionBean.SubBlockBean item) {
        ImageView imageView = helper.getView(R.id.item_image);
        // With an empty URL no request is made, so the ImageView keeps whatever it last showed.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = imageView;
            builder.url = item.getImgUrl();
            builder.build().submit();
        }

        // BaseQuickAdapter reports clicks on this child to its item-child click listener, together
        // with the item position.
        helper.addOnClickListener(R.id.iv_parallel_convertion_image);
    }
}
