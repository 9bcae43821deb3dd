/*
 * Opens the suit detail page for the tapped row of the nutrition package activity's newGoodsList.
 */
package app.customize.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.customize.ui.CustomizeNutritionPackageActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class NutritionPackageEmptySpuClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CustomizeNutritionPackageActivity activity;

    public NutritionPackageEmptySpuClickListener(CustomizeNutritionPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The index selects from newGoodsList, and an empty string is the second argument, unlike
        // the "3" the SPU listener passes.
        GoodsDetailActivity.navigateToSuitDetail(this.activity.newGoodsList.get(i).getSpuId(), "");
    }
}
