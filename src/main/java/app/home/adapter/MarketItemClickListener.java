/*
 * Item click handler for one market section's goods list. It looks up the tapped row in the
 * adapter's current data and hands the activity type and ids to the goods detail screen.
 */
package app.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

import java.util.List;

/**
 * Opens goods detail for the tapped item. It uses the enclosing market bean's activity type and
 * the item's spu, sku and activity ids.
 */
public class MarketItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The section bean is fixed at construction, while items are read from the adapter at the
     * moment of the click.
     */
    public final HomeCommonMarketBean bean;

    public MarketItemClickListener(HomeMarketAdapter adapter, HomeCommonMarketBean bean) {
        super();
        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = adapter.getData();
        // Taps at a position outside the adapter's current data are ignored, for example after the
        // list shrank.
        if (list == null || list.size() <= position)
            return;

        // The cast requires the adapter to hold HomeCommonMarketBean.ListBean rows. The activity
        // type comes from the section, not from the item.
        HomeCommonMarketBean.ListBean item = (HomeCommonMarketBean.ListBean) list.get(position);
        GoodsDetailActivity.navigateToActivityDetail(
                bean.getActivityType(),
                item.getSpuId(),
                item.getSkuId(),
                item.getActivityId()
        );
    }
}
