/*
 * Holds the exchange activity so GoodsItemClickListener can reach it through the adapter's
 * listener field; the interface it implements declares no methods.
 */
package app.point.exchange.ui;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

public class GoodsClickCallbackImpl implements GoodsRecommendAdapter.OnGoodsClickListener {
    public final PointExchangeActivity activity;

    public GoodsClickCallbackImpl(PointExchangeActivity activity) {
        this.activity = activity;
    }
}
