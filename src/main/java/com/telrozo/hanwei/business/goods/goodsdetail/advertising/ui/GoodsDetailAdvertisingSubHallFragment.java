/*
 * Runs a two-phase countdown on a promotion card and loads the card's background image. The method
 * first binds the countdown widgets, then runs the inherited setup, then loads the activity's
 * background image. It then starts the countdown from the inherited status and remainingTime.
 * Status 0 starts the first phase with counting false, status 1 starts the second phase with
 * counting true, and status 2 only shows the finished text. The single end listener uses counting
 * to tell which phase just ended. After the first phase it switches to the second and restarts the
 * timer.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageloader.config.ImageRequest;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;

public class GoodsDetailAdvertisingSubHallFragment extends GoodsDetailAdvertisingBaseFragment {


    public RelativeLayout bgLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_subhall_advertising;
    }

    @Override
    public void initContentView(View contentView) {
        bgLayout = contentView.findViewById(R.id.rl_subhall_container);
        TextView day = contentView.findViewById(R.id.day);
        LinearLayout infolayout = contentView.findViewById(R.id.info_layout);
        // countdownView and countdownText are assigned before super.initContentView, so they are
        // already set when the inherited setup runs.
        countdownView = contentView.findViewById(R.id.countdownView);
        countdownText = contentView.findViewById(R.id.tv_tips);
        super.initContentView(contentView);

        if (goodsDetail != null && goodsDetail.getActivity() != null && !TextUtils.isEmpty(goodsDetail.getActivity().getBgImg())) {
            ImageRequest.ImageRequestBuilder request = new ImageRequest.ImageRequestBuilder();
            request.url = goodsDetail.getActivity().getBgImg();
            // The image arrives through a callback; a null bitmap leaves the layout's own
            // background in place.
            request.build().load((Bitmap bitmap) -> {
                if (bitmap != null) {
                    bgLayout.setBackground(new BitmapDrawable(bitmap));
                }
            });
        }

        // Any status other than 0, 1 or 2 sets no text and starts no timer, but the end listener
        // below is still installed.
        switch (this.status) {
            case 0:
                counting = false;
                countdownText.setText(getActivity().getResources().getString(R.string.tips_before_countdown));
                if (this.remainingTime > 0) {
                    // remainingTime is scaled by 1000 before it is handed over, so 90 becomes
                    // 90000.
                    CommonUtils.startCountdown(this.remainingTime * 1000, countdownView);
                }
                break;
            case 1:
                counting = true;
                countdownText.setText(getActivity().getResources().getString(R.string.tips_in_the_countdown));
                if (this.remainingTime > 0) {
                    CommonUtils.startCountdown(this.remainingTime * 1000, countdownView);
                }
                break;
            case 2:
                countdownText.setText(getActivity().getResources().getString(R.string.tips_had_countdown));
                break;
        }
        // Only this one listener exists, so the counting flag is the only thing that tells which
        // phase has just finished.
        countdownView.setOnCountdownEndListener(cv -> {
            if (counting) {
                countdownText.setText(getActivity().getResources().getString(R.string.tips_had_countdown));
                postCountDownStatus(1);
            } else {
                counting = true;
                countdownText.setText(getActivity().getResources().getString(R.string.tips_in_the_countdown));
                postCountDownStatus(0);
                // The second phase lasts the whole activity window, end minus start, not the time
                // left from now; for start 1000 and end 4600 this gives 3600, passed on as
                // 3600000.
                this.remainingTime = goodsDetail.getActivity().getEndTime() - goodsDetail.getActivity().getStartTime();
                if (this.remainingTime > 0) {
                    CommonUtils.startCountdown(this.remainingTime * 1000, countdownView);
                }
            }
        });
    }

}
