/*
 * Turns the gateway's order-query reply into cashier state on PayProcess. Each callback posts its
 * work to the main looper before touching the loading dialog or the UI, so the callback itself may
 * arrive on any thread.
 */
package pay.cashier.sdk.base.callback;

import android.os.Handler;
import android.os.Looper;

import com.tellevik.upbc.cashier.core.PayProcess;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cashier.util.ResponseCallback;

/**
 * Answer of the gateway's order query (msgBody: amount, busiMerName, subject and the channel list
 * payTypeList). On the main thread it closes the loading dialog, then shows the cashier or reports
 * the failure.
 */
public class OrderQueryCallback implements ResponseCallback {
    public final PayProcess payProcess;

    public OrderQueryCallback(PayProcess payProcess) {
        this.payProcess = payProcess;
    }

    @Override
    public void onSuccess(final String result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PayProcess.dismissLoading(payProcess);
                JSONObject body;
                // A body that is not valid JSON becomes an empty object. The optString reads below
                // then give empty strings, and loadChannels gets an empty array.
                try {
                    body = new JSONObject(result);
                } catch (JSONException e) {
                    body = new JSONObject();
                }
                payProcess.orderInfo.amount = body.optString("amount");
                payProcess.orderInfo.merchantName = body.optString("busiMerName");
                payProcess.orderInfo.subject = body.optString("subject");
                // A missing or non-array payTypeList is replaced by an empty array, so
                // loadChannels never receives null.
                JSONArray list = body.optJSONArray("payTypeList");
                payProcess.loadChannels(list == null ? new JSONArray() : list);
                // The choice rests on what loadChannels put into orderInfo.payTypes, not on the
                // raw list. An empty result ends in notifyFailure(null).
                if (payProcess.orderInfo.payTypes.isEmpty()) {
                    payProcess.notifyFailure(null);
                } else {
                    payProcess.showCashierDialog();
                }
            }
        });
    }

    @Override
    public void onFailure(final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is closed first on both paths, so no dialog is left open when
                // the failure is reported.
                PayProcess.dismissLoading(payProcess);
                payProcess.notifyFailure(error);
            }
        });
    }
}
