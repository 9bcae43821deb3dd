package app.pay.complete.ui;

import android.view.View;

import e.c.a.a.a_2;

/**
 * 跳转首页第一个标签
 */

public class MainTabClickListener implements View.OnClickListener {

    public MainTabClickListener(WeldeLixDelegate delegate) {

    }

    @Override
    public void onClick(View v) {
        a_2.b("/view/main", "selectTab", 0);
    }
}
