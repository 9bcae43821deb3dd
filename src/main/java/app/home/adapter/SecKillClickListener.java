/*
 * On a tap, opens the /view/secKillList route through ARouter, with the section bean's title
 * passed as the "title" extra.
 */
package app.home.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

public class SecKillClickListener implements View.OnClickListener {
    public final HomeCommonMarketBean bean;

    public SecKillClickListener(HomeMarketAdapter adapter, HomeCommonMarketBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/view/secKillList")
                .withString("title", bean.getTitle())
                .navigation();
    }
}
