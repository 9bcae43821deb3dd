/*
 * Keeps a reference to the exchange list activity so that adapter exchange callbacks can reach it.
 * The class body only stores that reference.
 */
package app.exchange.observer;

import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListAdapter;

public class ExchangeListAdapterListener implements ExchangeListAdapter.OnExchangeListener {

    public final ExchangeListActivity activity;

    public ExchangeListAdapterListener(ExchangeListActivity activity) {
        this.activity = activity;
    }
}
