/*
 * Shows the pay-complete banner only while the bean's current time lies strictly between its start
 * and end times. It loads the banner image into the activity's statusIcon and makes the icon
 * clickable only when a link is present.
 */
package app.pay.complete.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.imageloader.config.ImageRequest;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.ActivityBannerBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

/**
 * Banner消息通知观察器
 */
public class ActivityBannerObserver implements Observer {
    public final PayCompleteActivity activity;

    public ActivityBannerObserver(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ActivityBannerBean banner = (ActivityBannerBean) o;
        // Both bounds are exclusive and come from the bean, not the device clock. With start 100
        // and end 200, a current time of 100 or 200 shows nothing. Outside the window statusIcon
        // is left as it was.
        if (banner.getCurrentTime() > banner.getStartTime()
                && banner.getCurrentTime() < banner.getEndTime()) {
            activity.statusIcon.setVisibility(View.VISIBLE);

            // 设置Banner图片
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = activity.statusIcon;
            builder.url = banner.getPayBannerImg();
            builder.placeholder = R.drawable.my_icon_logovip;
            builder.build().submit();

            // 有跳转链接时才可点击
            if (!TextUtils.isEmpty(banner.getLink())) {
                activity.statusIcon.setOnClickListener(new BannerClickListener(this, banner));
            }
        }
    }
}
