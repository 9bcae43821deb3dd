/*
 * Navigates to the exchange list route through RxHelper on each click; the activity passed to the
 * constructor is not kept.
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

import common.rx.RxHelper;

/**
 * GOTO兑换列表
 */

public class ExchangeListClickListener implements View.OnClickListener {

    public ExchangeListClickListener(BeldaVoListActivity activity) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/exChangeList");
    }

}
