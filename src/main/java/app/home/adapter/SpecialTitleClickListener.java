/*
 * Click handler for a special section title; it routes through ARouter to the new product list
 * screen.
 */
package app.home.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

/**
 * Opens the new products list with the section's title and activity type.
 */
public class SpecialTitleClickListener implements View.OnClickListener {
    public final HomeCommonMarketBean bean;

    public SpecialTitleClickListener(HomeMarketAdapter adapter, HomeCommonMarketBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Unlike BargainClickListener, this sends activity_type as well as title. The adapter
        // argument is not kept.
        ARouter.getInstance()
                .build("/view/newProductList")
                .withString("title", bean.getTitle())
                .withString("activity_type", bean.getActivityType())
                .navigation();
    }
}
