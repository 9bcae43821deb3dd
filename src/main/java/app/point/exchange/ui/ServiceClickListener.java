/*
 * Click handler with no state: every click calls RxHelper.openService with a fixed argument.
 */
package app.point.exchange.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import common.rx.RxHelper;

public class ServiceClickListener implements View.OnClickListener {
    public ServiceClickListener(PointExchangeActivity activity) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.openService("");
    }
}
