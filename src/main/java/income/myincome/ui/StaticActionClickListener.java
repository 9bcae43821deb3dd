/*
 * Forwards each click to the static IncomeActivity.onTipClick, passing the activity captured at
 * construction. The clicked view is ignored.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import android.view.View;

public class StaticActionClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public StaticActionClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IncomeActivity.onTipClick(activity);
    }

}
