/*
 * Checks the withdrawal amount after every edit of the activity's input. It writes a hint into
 * balanceText and enables submitButton only when the text parses as a number that is at least 200
 * and not above allCashAmount, when that is set. The other two callbacks are empty.
 */
package calmevio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;

/**
 * 金额输入框内容发生变化时进行的处理
 */

public class AmountTextWatcher implements TextWatcher {
    public final CalmeVioActivity activity;

    public AmountTextWatcher(CalmeVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 处理提现按钮的可用性和余额提示文案

        if (!TextUtils.isEmpty(s.toString())) {

            double amount;
            try {
                // Text that is not a number, such as "." or "1e", throws here. The catch clears
                // the hint and disables submission so the edit does not crash.
                amount = Double.valueOf(s.toString());
            } catch (NumberFormatException e) {
                activity.balanceText.setText("");
                activity.submitButton.setEnabled(false);
                return;
            }

            // For example, 150 gets the below-minimum hint and 200 passes. The upper bound below
            // applies only when allCashAmount is non-null; both it and the input are parsed again
            // with Double.valueOf.
            if(amount < 200) {

                activity.balanceText.setText(activity.getResources().getString(R.string.txt_below_min_cash_amount));
                activity.submitButton.setEnabled(false);

            } else if (activity.allCashAmount != null && Double.valueOf(s.toString()) > Double.valueOf(activity.allCashAmount)) {
                activity.balanceText.setText(activity.getResources().getString(R.string.txt_below_max_cash_amount));
                activity.submitButton.setEnabled(false);

            } else {
                activity.balanceText.setText("");
                activity.submitButton.setEnabled(true);
            }

        } else {

            // An empty input shows no hint and keeps the button disabled.
            activity.balanceText.setText("");
            activity.submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
