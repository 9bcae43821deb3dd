/*
 * Updates the give-point screen's total display and submit button whenever the amount field
 * changes. It reads the count field alongside the amount and uses the activity's mode flag to
 * choose what to show.
 */
package app.point.send.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

import app.util.ServiceFactory;

public class PointAmountWatcher implements TextWatcher {
    public final GivePointActivity activity;

    public PointAmountWatcher(GivePointActivity activity) {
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

        // Both this field and the count field must be non-empty; otherwise the display falls back
        // to 0 and submit is disabled.
        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(activity.packetCountInput.getText())) {
            long packetAmount = Long.parseLong(editable.toString());
            long packetCount = Long.parseLong(activity.packetCountInput.getText().toString());
            // In equal mode the typed value is shown as is. Otherwise it is treated as a
            // per-packet amount and multiplied by the count: 5 with count 4 shows 20.
            if (activity.isEqualMode) {
                activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, editable.toString(), 40F, 40F).toString()));
            } else {
                activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, String.valueOf(packetAmount * packetCount), 40F, 40F).toString()));
            }
            // Submit is enabled only when amount times count is non-zero, so a zero in either
            // field blocks it.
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
