/*
 * On a tap, opens the /view/fullPreSale route through ARouter and passes the section bean's title
 * under the "title" key.
 */
package app.home.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

public class PreSaleClickListener implements View.OnClickListener {
    public final HomeCommonMarketBean bean;

    public PreSaleClickListener(HomeMarketAdapter adapter, HomeCommonMarketBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/view/fullPreSale")
                .withString("title", bean.getTitle())
                .navigation();
    }
}
