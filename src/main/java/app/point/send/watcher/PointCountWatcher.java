/*
 * Updates the give-point screen's total display and submit button whenever the packet count
 * changes. It mirrors PointAmountWatcher with the roles of the two fields swapped.
 */
package app.point.send.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

import app.util.ServiceFactory;

public class PointCountWatcher implements TextWatcher {
    public final GivePointActivity activity;

    public PointCountWatcher(GivePointActivity activity) {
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
        // Strips one leading zero from multi-character input such as "05". Editing the Editable
        // fires this watcher again, and that second call handles "5" in the next branch, so this
        // call updates no views itself.
        if (editable.toString().length() > 1 && editable.toString().startsWith("0")) {
            editable.replace(0, 1, "");
        } else if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(activity.totalAmountInput.getText())) {
            long packetAmount = Long.parseLong(activity.totalAmountInput.getText().toString());
            long packetCount = Long.parseLong(editable.toString());

            // Outside equal mode the display shows amount × count: amount 5 with count 4 shows 20.
            // In equal mode the amount field is shown unchanged.
            if (!activity.isEqualMode) {
                activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, String.valueOf(packetAmount * packetCount), 40F, 40F).toString()));
            } else {
                activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, activity.totalAmountInput.getText().toString(), 40F, 40F).toString()));
            }

            // A product of zero, for example a count of "0", keeps submit disabled.
            if (packetAmount * packetCount == 0) {
                activity.submitButton.setEnabled(false);
            } else {
                activity.submitButton.setEnabled(true);
            }
        } else {
            activity.amountView.setText("0");
            activity.submitButton.setEnabled(false);
        }
    }
}
