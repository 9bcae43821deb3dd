/*
 * Opens the goods detail route with ARouter for the bound goods, passing its activity type, spu,
 * sku and activity ids, plus must_activity set to "1".
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeGoodsWorkBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 查看商品详情
 */

public class GoodsDetailClickListener implements View.OnClickListener {

    public final ExChangeGoodsWorkBean goods;

    /**
     * Only the goods bean is kept; the holder argument is not stored.
     */
    public GoodsDetailClickListener(BeldaVoListAdapter.GoodsWorkProvider holder, ExChangeGoodsWorkBean goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withString("activity_type", goods.getActivityType())
                .withLong("spu_id", goods.getSpuId())
                .withLong("sku_id", goods.getSkuId())
                .withLong("activity_id", goods.getActivityId())
                .withString("must_activity", "1")
                .navigation();
    }

}
