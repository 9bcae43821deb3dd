/*
 * Opens the charge screen through the ARouter route "/view/charge". It passes whatever
 * ewalletConfig the activity holds at click time as a Parcelable extra.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public RechargeClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/view/charge")
                .withParcelable("income_recharge_config_info_key",activity.ewalletConfig)
                .navigation();
    }

}
