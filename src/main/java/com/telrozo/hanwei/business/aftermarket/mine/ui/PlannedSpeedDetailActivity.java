/*
 * Shows a vertical timeline of after-sale progress entries passed in the intent under
 * "detail_list_key". initContent reads the list, then inflates one row per entry with its
 * formatted time and title. The first entry is added as a completed step and the rest as pending
 * steps.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;
import com.telrozo.hanwei.widget.stepview.VerticalStepView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 计划进度详情
 */
@Route(path = "/view/plannedSpeedDetail")
public class PlannedSpeedDetailActivity extends BaseActivity {
    public List<AfterMarketDetailBean.TitleInfoBean> detailList;

    /**
     * Leaves detailList null when there is no intent, which initContent handles like an empty
     * list.
     */
    private void initListData() {
        Intent infoIntent = getIntent();
        if (null != infoIntent) {
            detailList = infoIntent.getParcelableArrayListExtra("detail_list_key");
        }

    }

    @Override
    public void initContent() {
        initListData();
        VerticalStepView verticalStepView = findViewById(R.id.verticalStepView);
        // Clears existing children so the timeline holds only the rows for the current list.
        verticalStepView.removeAllViews();
        if(null != detailList && detailList.size()>0){
            for(int i = 0; i < detailList.size(); i++){
                View timeView = View.inflate(this, R.layout.plan_speed_time_layout, null);
                TextView tvTime = timeView.findViewById(R.id.tv_time);
                TextView tvProgress = timeView.findViewById(R.id.tv_plan_text);
                // Entry times are in seconds and are multiplied by 1000 for the milliseconds the
                // formatter expects, so 5 becomes 5000; the long literal keeps the product in long
                // arithmetic.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                tvTime.setText(format.format(detailList.get(i).getTime()*1000L));
                tvProgress.setText(detailList.get(i).getCurrentTitle());
                // Only the first entry gets the completed style.
                if(i == 0){
                    verticalStepView.addSuccessView(timeView);
                }else{
                    verticalStepView.addPendingView(timeView);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_speed;
    }

    @Override
    public int getTitleResId() {
        return R.string.pd_after_progress_detail;
    }
}
