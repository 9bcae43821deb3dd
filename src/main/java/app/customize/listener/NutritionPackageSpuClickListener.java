/*
 * Opens the suit detail page for the tapped row of the nutrition package activity's oldGoodsList.
 */
package app.customize.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.customize.ui.CustomizeNutritionPackageActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class NutritionPackageSpuClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CustomizeNutritionPackageActivity activity;

    public NutritionPackageSpuClickListener(CustomizeNutritionPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the row's SPU id is used, with "3" as the second argument to navigateToSuitDetail.
        GoodsDetailActivity.navigateToSuitDetail(this.activity.oldGoodsList.get(position).getSpuId(), "3");
    }
}
