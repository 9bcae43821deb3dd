/*
 * Opens the goods detail page for the HPV precise detection activity's supplier goods when the buy
 * view is clicked.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.HpvPreciseDetectionActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class HpvPreciseDetectionBuyClickListener implements View.OnClickListener {
    public final HpvPreciseDetectionActivity activity;

    public HpvPreciseDetectionBuyClickListener(HpvPreciseDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The SPU and SKU ids are read at click time, so supplierGoods must already be set when
        // the first click arrives.
        GoodsDetailActivity.navigateToGoodsDetail(this.activity.supplierGoods.getSpuId(), this.activity.supplierGoods.getSkuId());
    }
}
