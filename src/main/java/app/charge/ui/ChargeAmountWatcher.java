/*
 * Keeps the activity's amountYuan field in step with the amount field's text, parsing it as a
 * whole number after each edit and using 0 for blank text.
 */
package app.charge.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.income.charge.ui.ChargeActivity;

public class ChargeAmountWatcher implements TextWatcher {
    public final ChargeActivity activity;

    public ChargeAmountWatcher(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is not a plain integer, such as "12.5" or a value beyond the long range,
        // throws here; the exception is swallowed and amountYuan keeps its last value.
        try {
            String amount = s.toString().trim();
            if (TextUtils.isEmpty(amount)) {
                activity.amountYuan = 0L;
            } else {
                activity.amountYuan = Long.valueOf(amount);
            }
        } catch (Exception e) {
        }
    }
}
