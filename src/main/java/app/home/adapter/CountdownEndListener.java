/*
 * When the countdown view of a market item ends, it asks the adapter's state listener to reload
 * that item with a loading state. It passes the item's position and activity type.
 */
package app.home.adapter;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;

public class CountdownEndListener implements CountdownView.OnCountdownEndListener {

    public final HomeMarketAdapter listener;
    public final int position;
    public final HomeCommonMarketBean bean;

    public CountdownEndListener(HomeMarketAdapter listener, int position,
                                HomeCommonMarketBean bean) {
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onCountdownEnd(CountdownView cv) {
        if (listener.stateListener != null) {
            ((HomeRequestCallback) (listener.stateListener)).requestWithLoading(
                    position, bean.getActivityType());
        }
    }
}
