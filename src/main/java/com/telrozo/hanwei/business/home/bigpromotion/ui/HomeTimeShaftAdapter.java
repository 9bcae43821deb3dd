/*
 * Binds each timeline node of a big promotion to one row of the time axis. Every row gets an equal
 * share of the screen width, shows the node's display time and name, and uses a green or grey
 * label background according to the node's light flag.
 */
package com.telrozo.hanwei.business.home.bigpromotion.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeBigPromotionBean;

import app.util.ServiceFactory;

import java.util.List;

/**
 * @description:首页大促时间轴
 */

public class HomeTimeShaftAdapter extends BaseQuickAdapter<HomeBigPromotionBean.TimelineBean.NodesBean, BaseViewHolder> {

    public HomeTimeShaftAdapter(int layoutResId, @Nullable List<HomeBigPromotionBean.TimelineBean.NodesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeBigPromotionBean.TimelineBean.NodesBean item) {
        RelativeLayout timeShaftLayout = helper.getView(R.id.news_time_shaft_layout);
        ViewGroup.LayoutParams layoutParams = timeShaftLayout.getLayoutParams();
        int screenWidth = ServiceFactory.getScreenWidth(mContext);
        int marginWith = ServiceFactory.dp2px(mContext, 20.0F);
        // Integer division over the item count. For example, a 1080 px screen and a 60 px margin
        // with 4 nodes gives (1080 - 60) / 4 = 255 px per row.
        layoutParams.width = (screenWidth - marginWith) / mData.size();
        timeShaftLayout.setLayoutParams(layoutParams);

        TextView timeTV = helper.getView(R.id.tv_time);
        timeTV.setText(item.getNodeDisplay());

        TextView contentTV = helper.getView(R.id.tv_time_desc);
        if(!TextUtils.isEmpty(item.getName())){
            contentTV.setText(item.getName());
        }
        // Any value other than 1, including the default 0, gets the grey background.
        if(item.getIsLight() == 1){//等于1表示点亮了
            contentTV.setBackgroundResource(R.drawable.icon_home_green_bg);
        }else{
            contentTV.setBackgroundResource(R.drawable.icon_home_grey_bg);
        }

    }
}
