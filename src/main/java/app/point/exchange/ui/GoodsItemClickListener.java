/*
 * Buy-button handler for one goods row: it adds the bound item's SKU to the cart through the
 * activity's static addSkuToCart, passing the SKU id and the getIsStride value.
 */
package app.point.exchange.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

public class GoodsItemClickListener implements View.OnClickListener{
    public final GoodsRecommendAdapter adapter;
    public final GoodsRecommendBean.ListBean bean;

    public GoodsItemClickListener(GoodsRecommendAdapter adapter, GoodsRecommendBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, the click does nothing.
        if (adapter.listener != null) {
            // the listener set on the adapter is always the activity's callback
            PointExchangeActivity.addSkuToCart(((GoodsClickCallbackImpl) adapter.listener).activity,
                    bean.getSkuId(), bean.getIsStride());
        }
    }
}
