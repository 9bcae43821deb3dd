/*
 * Draws the timeline markers of logistics rows through BaseQuickAdapter, styling each row only by
 * its position.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.LogisticsDetailBean;

/*
* 物流信息
* */

public class LogisticsDetailAdapter extends BaseQuickAdapter<LogisticsDetailBean, BaseViewHolder> {
    public LogisticsDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailBean item) {
        // The first row (layout position 0) hides its top connector and uses shape_logistics_dot;
        // every later row shows the connector and uses the normal dot.
        helper.getView(R.id.tv_top_line).setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_dot).setBackgroundResource(helper.getLayoutPosition() == 0 ? R.drawable.shape_logistics_dot : R.drawable.shape_logistics_dot_normal);
    }
}
