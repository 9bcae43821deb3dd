/*
 * Fills the activity's amount input with allCashAmount, as text, when the bound view is tapped. It
 * reads activity.allCashAmount and writes activity.amountInput, both public fields of the activity
 * it was built with.
 */
package calmevio.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;

/**
 * 全部提现点击监听器
 */

public class CashAllClickListener implements View.OnClickListener {
    public final CalmeVioActivity activity;

    public CashAllClickListener(CalmeVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //填入全部可提现金额，并将光标移到末尾
        if (activity.allCashAmount == null) {
            // With no amount known yet, the input is left as it is.
            return;
        }
        activity.amountInput.setText(String.valueOf(activity.allCashAmount));
        // setText leaves the cursor at the start, so it is moved past the last character.
        activity.amountInput.setSelection(activity.amountInput.getText().toString().length());
    }
}
