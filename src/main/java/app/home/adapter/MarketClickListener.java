/*
 * Handles a click on a market item by opening the /view/goodsPraise route through ARouter. It
 * passes a title and the item's activity type.
 */
package app.home.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

public class MarketClickListener implements View.OnClickListener {

    /**
     * The item whose titles and activity type are read when the click happens, not when the
     * listener is built.
     */
    public final HomeCommonMarketBean bean;

    public MarketClickListener(HomeMarketAdapter listener,
                               HomeCommonMarketBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The page title is getTitle or getSpecialTitle, depending on b.s.CommonUtils.isEmptyString; both branches pass
        // the same activity type.
        if (b.s.CommonUtils.isEmptyString(bean.getSpecialTitle())) {
            ARouter.getInstance()
                    .build("/view/goodsPraise")
                    .withString("title", bean.getTitle())
                    .withString("activity_type", bean.getActivityType())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/view/goodsPraise")
                    .withString("title", bean.getSpecialTitle())
                    .withString("activity_type", bean.getActivityType())
                    .navigation();
        }
    }
}
