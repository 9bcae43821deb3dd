/*
 * Opens the goods detail page for the tapped row of the nutrition package activity's goodsList,
 * using that row's SPU and SKU ids.
 */
package app.customize.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.customize.ui.CustomizeNutritionPackageActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class NutritionPackageSkuClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CustomizeNutritionPackageActivity activity;

    public NutritionPackageSkuClickListener(CustomizeNutritionPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.activity.goodsList.get(position).getActivityType();
        // Position indexes goodsList directly, so the adapter's rows must match that list's order
        // and size.
        GoodsDetailActivity.navigateToGoodsDetail(this.activity.goodsList.get(position).getSpuId(), this.activity.goodsList.get(position).getSkuId());
    }
}
