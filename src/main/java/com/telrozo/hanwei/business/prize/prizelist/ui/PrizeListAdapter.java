/*
 * Binds each prize entry to a list row: image, title with an optional self-support tag, time,
 * spec, count, price, tag name and accept button. Tapping accept routes to "/view/acceptAward"
 * with the row's apply id and sku id.
 */
package com.telrozo.hanwei.business.prize.prizelist.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.widget.TagTextView;

import app.imageloader.config.ImageRequest;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListBean.ListBean, BaseViewHolder> {

    public PrizeListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, final PrizeListBean.ListBean item) {

        // Loads the image into the row's `ImageView`, showing the placeholder drawable until it
        // arrives.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = item.getImgUrl();
        builder.target = helper.getView(R.id.img_item_prize);
        builder.placeholder = R.drawable.app_default_placeholder_2;
        ImageRequest request = builder.build();
        request.submit();
        TagTextView textView = helper.getView(R.id.text_item_prize_title);
        // An empty or null name clears the title, so a recycled row never keeps the previous
        // entry's text.
        if (!TextUtils.isEmpty(item.getGoodsName())){
            if (item.getIsSelfSupport() == 1) {
                textView.setContentAndTag(item.getGoodsName(), mContext.getResources().getString(R.string.cart_seller_own));
            } else {
                textView.setText(item.getGoodsName());
            }
        } else {
            textView.setText("");
        }


        helper.setText(R.id.text_item_prize_time, mContext.getResources().getString(R.string.prize_time, item.getTime()));
        // The spec line is visible only when spec is non-empty; its text is still set either way.
        helper.setGone(R.id.text_item_prize_spec, !TextUtils.isEmpty(item.getSpec()));
        helper.setText(R.id.text_item_prize_spec, mContext.getResources().getString(R.string.prize_spec, item.getSpec()));
        // Concatenation turns the count into text, for example 3 becomes "3", before formatting.
        helper.setText(R.id.text_item_prize_num, mContext.getResources().getString(R.string.prize_num, item.getNum() + ""));
        helper.setText(R.id.text_item_prize_price, item.getMarkingPrice());
        // Visible only when `isGet` is false, so accepted prizes show no accept button.
        helper.setGone(R.id.text_item_prize_accept, !item.isIsGet());
        helper.setText(R.id.text_item_prize_type, item.getTagName());

        // Set again on every bind, which replaces the earlier listener so the captured item is
        // always this row's.
        helper.getView(R.id.text_item_prize_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/view/acceptAward").withInt("apply_id", item.getApplyId()).withLong("sku_id",item.getSkuId()).navigation();
            }
        });
    }
}
