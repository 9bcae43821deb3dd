/*
 * Holds the shared state and countdown logic for the goods detail advertising blocks. goodsDetail,
 * the event center and the listener are injected through setters before the view is built.
 * initContentView then either hides the countdown views, when the activity's showCountdown is 0,
 * or calls updateCountdown to derive status and remainingTime. Subclasses read those fields to
 * start their timers, and call postCountDownStatus when a phase ends.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import e.m.a.q.h.a.skupicker.SkuPickerState;

/**
 * 商品详情广告模块fragment基类
 */
public abstract class GoodsDetailAdvertisingBaseFragment extends BaseFragment {

    public GoodsDetailEventCenter eventCenter;
    public SkuPickerState listener;
    public GoodsDetailBean goodsDetail;
    public CountdownView countdownView;
    public TextView countdownText;
    public long remainingTime;
    public boolean counting;
    /**
     * Status 0 means the activity has not started, 1 that it is running and 2 that it has ended.
     * remainingTime holds the matching span in the activity's own time unit.
     */
    public int status;

    public void setGoodsDetail(GoodsDetailBean goodsDetail){
        this.goodsDetail = goodsDetail;

    }

    /**
     * Compares now with the activity times. With start 100 and end 400, now 150 gives status 1 and
     * remainingTime 250, and now 50 gives status 0 and 50. A now equal to the start, or at or
     * after the end, gives status 2 and leaves remainingTime unchanged.
     */
    public void updateCountdown(){
        GoodsDetailBean.ActivityBean activityBean = goodsDetail.getActivity();
        if (activityBean != null){
            if (activityBean.getNow() > activityBean.getStartTime() && activityBean.getNow() < activityBean.getEndTime()){
                status = 1;
                remainingTime = activityBean.getEndTime() - activityBean.getNow();
            } else if (activityBean.getNow() < activityBean.getStartTime()){
                status = 0;
                remainingTime = activityBean.getStartTime() - activityBean.getNow();
            } else {
                status = 2;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer view is stopped and its reference cleared when the fragment is destroyed.
        if(countdownView != null){
            countdownView.stop();
            countdownView = null;
        }
    }

    public void setEventCenter(GoodsDetailEventCenter eventCenter){
        this.eventCenter = eventCenter;
    }

    public void setListener(SkuPickerState listener) {
        this.listener = listener;
    }

    public void postCountDownStatus(int status){
        // eventCenter must already be set, since it is used without a check. The status is wrapped
        // in a CountDownStatusChangeEventBean under the time_count_down_status_change key.
        eventCenter.dispatchEvent("time_count_down_status_change",
                new CountDownStatusChangeEventBean(status));
    }

    @Override
    public void initContentView(View view){
        if(goodsDetail != null && goodsDetail.getActivity() != null){
            if(goodsDetail.getActivity().getShowCountdown() == 0){
                if(countdownView != null){
                    countdownView.setVisibility(View.GONE);
                }
                if(countdownText != null){
                    countdownText.setVisibility(View.GONE);
                }
            } else {
                updateCountdown();
            }
        }
    }
}
