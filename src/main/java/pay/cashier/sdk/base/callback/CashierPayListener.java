/*
 * Implementations first receive the channel array and only then the call to show the dialog; on
 * failure they receive the message instead.
 */
package pay.cashier.sdk.base.callback;

import org.json.JSONArray;

/** What the order query hands its answer to: the channel list, then the dialog, or a failure. */
public interface CashierPayListener {
    void loadChannels(JSONArray array);

    void showCashierDialog();

    void notifyFailure(String message);
}
