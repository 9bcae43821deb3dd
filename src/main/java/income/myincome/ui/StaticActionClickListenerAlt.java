/*
 * Forwards each click to the static IncomeActivity.onDescClick, passing the activity captured at
 * construction. The clicked view is ignored.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import android.view.View;

public class StaticActionClickListenerAlt implements View.OnClickListener {

    public final IncomeActivity activity;

    public StaticActionClickListenerAlt(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IncomeActivity.onDescClick(activity);
    }

}
