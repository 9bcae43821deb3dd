/*
 * Shows a screen with two detection choices, and each image icon passes its clicks to its own
 * listener object built with this activity. The title bar's back action routes to the main screen,
 * and the title text comes from getTitleResId so the bar and the declared title stay the same.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import hpv.ui.GoodsCustomizedClickListener;
import hpv.ui.ElneRiaClickListener;

@Route(path = "/view/detectionSelection")
public class DetectionSelectionActivity extends BaseActivity {

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        // The factory result is cast to NormalTitleBar, so the value passed must make the factory
        // return that class or the cast throws.
        NormalTitleBar normalTitleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        normalTitleBar.label.setText(getResources().getString(getTitleResId()));
        normalTitleBar.setLeftClickListener(v -> ARouter.getInstance().build("/view/main").navigation());
        return normalTitleBar.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hpv_detection_selection;
    }

    @Override
    public void initContent() {
        ImageView icon1 = findViewById(R.id.icon1);
        ImageView icon2 = findViewById(R.id.icon2);
        // Each listener gets this activity, so it can start screens or read views from it.
        icon1.setOnClickListener(new GoodsCustomizedClickListener(this));
        icon2.setOnClickListener(new ElneRiaClickListener(this));
    }

    @Override
    public int getTitleResId() {
        return R.string.hpv_detector_detection_selection_title;
    }
}
