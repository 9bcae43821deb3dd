/*
 * Click handler for a bargain section header. It routes through ARouter to the bargain list
 * screen, passing only the section title under the key "title".
 */
package app.home.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

/**
 * Opens the bargain list with the section's title; the adapter argument is not kept.
 */
public class BargainClickListener implements View.OnClickListener {
    public final HomeCommonMarketBean bean;

    public BargainClickListener(HomeMarketAdapter adapter, HomeCommonMarketBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Nothing else from the bean is sent, so the target screen receives no activity type.
        ARouter.getInstance()
                .build("/view/bargainList")
                .withString("title", bean.getTitle())
                .navigation();
    }
}
