/*
 * Handles a click on one suit item by opening the goods detail screen, passing the spuId and
 * activity type of the bean given at construction.
 */
package welritor.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;
import com.telrozo.hanwei.common.welritor.ui.WelriTorFragment;

public class WelriTorItemClickListener implements View.OnClickListener {
    public final WelriTorBean.ListBean bean;

    public WelriTorItemClickListener(WelriTorFragment.SuitAdapter adapter, WelriTorBean.ListBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Each listener opens only its own bean's goods, so every row needs a listener built with
        // its own item.
        ARouter.getInstance().build("/view/goodsDetail")
                .withLong("spu_id", bean.getSpuId())
                .withString("activity_type", bean.getActivityType())
                .navigation();
    }
}
