/*
 * Flash sale advertising block, with the same two-phase countdown as the other timed blocks but no
 * link on the countdown title. The base class derives status and remainingTime from the activity
 * times. This class then applies the background image and the title, each only when its value is
 * not empty, and starts the matching timer. When a timer ends, the block either rolls from the
 * pre-start wait into the running phase or shows the end text, posting the change through
 * postCountDownStatus.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.CountdownHelper;

import com.telrozo.hanwei.R;

import app.imageloader.config.ImageRequest;

/**
 * 秒杀广告fragment
 */
public class GoodsDetailAdvertisingSeckillFragment extends GoodsDetailAdvertisingBaseFragment {

    public RelativeLayout backgroundLayout;

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_advertising_seckill;
    }

    @Override
    public void initContentView(View view) {
        backgroundLayout = view.findViewById(R.id.background_layout);
        titleView = view.findViewById(R.id.bargain_title);
        LinearLayout countdownLayout = view.findViewById(R.id.coundown_layout);
        countdownView = view.findViewById(R.id.countdown_view);
        // Bound ahead of super.initContentView so that the base class can hide the timer views
        // when the countdown is turned off.
        countdownText = view.findViewById(R.id.countdown_text);
        super.initContentView(view);
        // Unlike the bargain and group blocks, the title here does not depend on a background
        // image being present.
        if(goodsDetail != null && goodsDetail.getActivity() != null){
            if(!TextUtils.isEmpty(goodsDetail.getActivity().getBgImg())){

                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.url = goodsDetail.getActivity().getBgImg();
                builder.build().load(bitmap -> {
                            if(bitmap != null){
                                backgroundLayout.setBackground(new BitmapDrawable(bitmap));
                            }
                    });
            }
            if (!TextUtils.isEmpty(goodsDetail.getActivity().getName())){
                titleView.setText(goodsDetail.getActivity().getName());
            }
        }


        // Case 0 shows the waiting text and clears counting, and case 1 shows the running text and
        // sets counting. Case 2 shows only the end text. A timer starts only for a positive
        // remainingTime, scaled by 1000.
        switch (status){
            case 0:
                counting = false;
                countdownText.setText(getActivity().getResources().getString(R.string.goods_detail_advertising_group_time_title));
                if(remainingTime > 0 ){
                    CountdownHelper.start(remainingTime *1000,countdownView);
                }
                break;
            case 1:
                counting = true;
                countdownText.setText(getActivity().getResources().getString(R.string.goods_detail_advertising_group_time_title_doing));
                if (remainingTime > 0){
                    CountdownHelper.start(remainingTime *1000,countdownView);
                }

                break;
            case 2:
                countdownText.setText(getActivity().getResources().getString(R.string.goods_detail_advertising_group_time_title_end));
                break;

        }
        // An end during the running phase shows the end text and posts 1. An end during the wait
        // posts 0 and restarts the timer for end minus start. For example, start 100 and end 160
        // give 60000.
        countdownView.setOnCountdownEndListener(v -> {
            if(counting){
                countdownText.setText(getActivity().getResources().getString(R.string.goods_detail_advertising_group_time_title_end));
                postCountDownStatus(1);
            }else {
                counting = true;
                countdownText.setText(getActivity().getResources().getString(R.string.goods_detail_advertising_group_time_title_doing));
                postCountDownStatus(0);
                remainingTime = goodsDetail.getActivity().getEndTime() - goodsDetail.getActivity().getStartTime();
                if (remainingTime > 0){
                    CountdownHelper.start(remainingTime *1000,countdownView);
                }

            }
        });
    }
}
