/*
 * Sets up the task center screen once, from the logged-in user's UserInfo. Levels below 4 get
 * locked images and sign-now texts. Levels 4 and up get unlocked images, and their status text
 * depends on whether the clock is still before a fixed cutoff. After the views are filled, a click
 * handler on the status text opens the about-us URL with an isTaskVip query flag, except for level
 * 4 and up while the cutoff has not passed.
 */
package com.telrozo.hanwei.business.usercenter.taskcenter.ui;

import android.util.ArrayMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;

import com.telrozo.hanwei.R;
import user.data.UserManager;
import app.usercenter.basevm.SimpleUserViewModel;
import app.web.AboutUsUrls;
import app.util.ServiceFactory;

/**
 * ARouter registers the screen under this path, so it is opened by path rather than by class.
 */
@Route(path = "/view/taskCenter")
public class TaskCenterActivity extends BaseActivity {
    public UserInfo userInfo2;
    public AppCompatImageView badgeImage;
    public SuperButton actionButton;
    public AppCompatTextView statusText;
    public AppCompatImageView trailingImage;

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_task_center;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initContent() {
        SimpleUserViewModel viewModel = ViewModelProviders.of(this).get(SimpleUserViewModel.class);
        // Read once here; the click handler below uses this field rather than looking the user up
        // again.
        userInfo2 = UserManager.getInstance().getUserInfo(this);
        badgeImage = findViewById(R.id.task_center_badge_image);
        actionButton = findViewById(R.id.app_task_center_sign_title);
        statusText = findViewById(R.id.task_center_status_text);
        trailingImage = findViewById(R.id.task_center_trailing_image);
        // Level 4 is the split: level 3 takes this locked branch, level 4 takes the unlocked one.
        if (userInfo2.getLevel() < 4) {
            // vip0
            badgeImage.setImageResource(R.drawable.ic_task_badge_locked);
            trailingImage.setImageResource(R.drawable.ic_task_trailing_locked);
            statusText.setText(getString(R.string.task_center_sign_now));
            actionButton.setText(getString(R.string.task_center_sign_title));
        } else {
            // vip1
            badgeImage.setImageResource(R.drawable.ic_task_badge_unlocked);
            trailingImage.setImageResource(R.drawable.ic_task_trailing_unlocked);
            // 1576080000L is a cutoff time in epoch seconds
            if ((System.currentTimeMillis() / 1000) < 1576080000L) {
                statusText.setText(getString(R.string.task_center_sign_vip_time));
                statusText.setTextColor(getResources().getColor(R.color.performance_pv_text));
                statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_task_status_pending));
            } else {
                statusText.setText(getString(R.string.task_center_sign_vip_now));
            }
            actionButton.setText(getString(R.string.task_center_sign_vip_title));
        }
        statusText.setOnClickListener(view -> {
            long currentTime = System.currentTimeMillis() / 1000;
            // Mirrors the layout test, so the pending status ignores clicks; the int literal is
            // widened to long for the comparison.
            if (userInfo2.getLevel() >= 4 && currentTime < 1576080000) {
                return;
            }
            String url = AboutUsUrls.url;
            ArrayMap<String, String> mapUrlParams = new ArrayMap<>();
            // "0" for levels below 4 and "1" otherwise, matching the branch chosen above.
            mapUrlParams.put("isTaskVip", userInfo2.getLevel() < 4 ? "0" : "1");
            ServiceFactory.openUrl(this, AboutUsUrls.buildUrl(url, mapUrlParams), null);
        });
    }
}
