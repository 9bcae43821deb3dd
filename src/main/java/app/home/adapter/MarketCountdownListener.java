/*
 * When a market countdown finishes, asks the adapter's state listener to reload, with a loading
 * indicator, the item at the position captured at construction, using the bean's activity type.
 */
package app.home.adapter;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

public class MarketCountdownListener implements CountdownView.OnCountdownEndListener {
    public final HomeMarketAdapter adapter;
    public final int position;
    public final HomeCommonMarketBean bean;

    public MarketCountdownListener(
            HomeMarketAdapter adapter,
            int position,
            HomeCommonMarketBean bean
    ) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onCountdownEnd(CountdownView cv) {
        // With no state listener on the adapter, the end of the countdown has no effect.
        if (adapter.stateListener != null) {
            adapter.stateListener.requestWithLoading(position, bean.getActivityType());
        }
    }
}
