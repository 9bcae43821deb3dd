/*
 * Gates the withdraw action. It relaunches the screen if income data is absent, rejects
 * withdrawable credit below 200 with a toast, and otherwise shows loading and asks IncomeViewModel
 * whether a bank card is bound.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import android.view.View;

import com.telrozo.hanwei.R;

public class WithdrawClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public WithdrawClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without data, the activity finishes and restarts itself from its own intent, with no
        // transition animation.
        if (activity.incomeData == null) {
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return;
        }

        if (Double.parseDouble(activity.incomeData.getWithdrawableCredit()) < 200) {
            activity.showMessage(activity.getResources().getString(R.string.integral_not_enough_toast));
            return;
        }

        activity.showCommonLoading();

        // The answer arrives through bindBankCardLiveData. Errors go to onRequestError.
        activity.viewModel.loadIsBindBankCard(activity.requestForm, ((throwable, i, s) -> {
            activity.onRequestError(throwable, i, s);
        }));
    }

}
