/*
 * Attached in status 4 or 5. It navigates to the main screen with selectTab set to 0 through
 * RxHelper.navigate.
 */
package app.pay.complete.ui;

import android.view.View;

import common.rx.RxHelper;

/**
 * 跳转首页第一个标签
 */

public class MainTabClickListener implements View.OnClickListener {

    public MainTabClickListener(WeldeLixDelegate delegate) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
