package com.telrozo.hanwei.business.usercenter.taskcenter.ui;

import android.util.ArrayMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;

import user.data.UserManager;
import app.usercenter.basevm.SimpleUserViewModel;
import app.web.AboutUsUrls;
import app.util.ServiceFactory;

/**
 * Shows one of two states by user level: below 4, or 4 and above.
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
        return 2131756974;
    }

    @Override
    public int getLayoutId() {
        return 2131493008;
    }

    @Override
    public void initContent() {
        SimpleUserViewModel viewModel = ViewModelProviders.of(this).get(SimpleUserViewModel.class);
        userInfo2 = UserManager.getInstance().getUserInfo(this);
        badgeImage = findViewById(2131297061);
        actionButton = findViewById(2131296400);
        statusText = findViewById(2131297060);
        trailingImage = findViewById(2131297059);
        // The threshold 4 must match the one in the click listener below, or the text shown and
        // the tap behaviour disagree.
        if (userInfo2.getLevel() < 4) {
            // vip0
            badgeImage.setImageResource(2131231255);
            trailingImage.setImageResource(2131231256);
            statusText.setText(getString(2131756857));
            actionButton.setText(getString(2131756858));
        } else {
            // vip1
            badgeImage.setImageResource(2131231259);
            trailingImage.setImageResource(2131231260);
            // 1576080000L is a cutoff time in epoch seconds
            if ((System.currentTimeMillis() / 1000) < 1576080000L) {
                // Before the cutoff, level 4+ users see a restyled status text, and tapping it
                // does nothing.
                statusText.setText(getString(2131756860));
                statusText.setTextColor(getResources().getColor(2131099747));
                statusText.setBackgroundDrawable(getResources().getDrawable(2131231258));
            } else {
                statusText.setText(getString(2131756859));
            }
            actionButton.setText(getString(2131756861));
        }
        // Level and time are read again on each tap. If the cutoff passes while the screen is
        // open, the tap starts opening the page while the earlier text stays until the screen is
        // rebuilt.
        statusText.setOnClickListener(view -> {
            long currentTime = System.currentTimeMillis() / 1000;
            if (userInfo2.getLevel() >= 4 && currentTime < 1576080000) {
                return;
            }
            String url = AboutUsUrls.url;
            ArrayMap<String, String> mapUrlParams = new ArrayMap<>();
            // isTaskVip is "0" below level 4 and "1" otherwise; level 5 gives "1".
            mapUrlParams.put("isTaskVip", userInfo2.getLevel() < 4 ? "0" : "1");
            ServiceFactory.openUrl(this, AboutUsUrls.buildUrl(url, mapUrlParams), null);
        });
    }
}
