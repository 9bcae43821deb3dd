/*
 * Opens the goods detail page for the tapped row of the HPV precise detection list, using that
 * row's SPU and SKU ids.
 */
package app.customize.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.customize.ui.HpvPreciseDetectionActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class HpvPreciseDetectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HpvPreciseDetectionActivity activity;

    public HpvPreciseDetectionItemClickListener(HpvPreciseDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.activity.goods.get(position).getActivityType();
        // Position indexes activity.goods directly, so the adapter's rows must stay in the same
        // order and count as that list.
        GoodsDetailActivity.navigateToGoodsDetail(this.activity.goods.get(position).getSpuId(), this.activity.goods.get(position).getSkuId());
    }
}
