/*
 * Renders each score filter chip from PointGoodsFilterTagBean: the label text, white on red when
 * clicked and black on gray otherwise. Taps are registered as child clicks on the chip's text
 * view, which is what the activity's OnItemChildClickListener receives. The activity calls
 * notifyDataSetChanged after moving the selection, which reruns convert and repaints every chip.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.ui;

import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsFilterTagBean;

import common.rx.RxHelper;

import java.util.List;

public class PointExchangeFilterTagAdapter extends BaseQuickAdapter<PointGoodsFilterTagBean, BaseViewHolder> {

    public PointExchangeFilterTagAdapter(int layoutResId, List<PointGoodsFilterTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PointGoodsFilterTagBean item) {
        // Registering the text view here is what routes chip taps to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.item_point_exchange_filter_tag_text);
        TextView textView = helper.getView(R.id.item_point_exchange_filter_tag_text);
        textView.setText(item.getTag());
        // Both branches set colour and background each time, because recycled views may still
        // carry the other state.
        if (item.isClicked()) {
            // API 23 and later use the resource overloads that take a theme, passing null; older
            // versions use RxHelper for the colour and the one-argument getDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white, null));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_all_red, null));
            } else {
                RxHelper.setTextColor(mContext, R.color.white, textView);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_all_red));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(mContext.getResources().getColor(R.color.black, null));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_all_gray, null));
            } else {
                RxHelper.setTextColor(mContext, R.color.black, textView);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_all_gray));
            }
        }
    }
}
