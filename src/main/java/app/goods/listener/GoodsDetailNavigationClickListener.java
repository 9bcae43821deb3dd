/*
 * Opens the goods detail route for one SKU and SPU when the view is clicked. Both IDs are fixed at
 * construction.
 */
package app.goods.listener;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.FullGiftListDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailNavigationClickListener implements View.OnClickListener {

    public final long skuId;
    public final long spuId;

    public GoodsDetailNavigationClickListener(FullGiftListDialogFragment.GiftAdapter adapter, long skuId, long spuId) {
        this.skuId = skuId;
        this.spuId = spuId;
    }

    @Override
    public void onClick(View view) {
        // Any exception from building or navigating the route is caught and dropped, so a failed
        // navigation leaves the click with no visible effect.
        try {
            ARouter.getInstance().build("/view/goodsDetail")
                    .withLong("sku_id", skuId)
                    .withLong("spu_id", spuId)
                    .navigation();
        } catch (Exception e) {

        }
    }
}
