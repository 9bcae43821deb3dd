/*
 * Keeps the direct-gift screen's amount display and submit button in step with the amount field
 * after every edit.
 */
package app.point.send.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GiveOrientationPointActivity;

import app.util.ServiceFactory;

public class OrientationAmountWatcher implements TextWatcher {
    public final GiveOrientationPointActivity activity;

    public OrientationAmountWatcher(GiveOrientationPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString())) {
            // parseLong throws on text that is not a whole number, including values beyond long
            // range.
            long packetAmount = Long.parseLong(editable.toString());
            // amountView is formatted from the raw text at size 45F, not from the parsed number.
            activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, editable.toString(), 45F, 45F).toString()));
            // A zero amount, such as "0" or "00", leaves submit disabled.
            if (packetAmount == 0) {
                activity.submitButton.setEnabled(false);
            } else {
                activity.submitButton.setEnabled(true);
            }
        } else {
            // An emptied field resets the display to 0 and disables submit.
            activity.amountView.setText("0");
            activity.submitButton.setEnabled(false);
        }
    }
}
