/*
 * Turns the server's reply to a pay request into a launch of the chosen payment channel. onSuccess
 * parses the body as JSON and treats any return code other than "00000" as a failure carrying the
 * reply's message. Otherwise WX opens a mini program whose path carries the order URL's query and
 * the configured environment. ALIPAY repackages wcPayData fields into a UnifyPayRequest, and
 * CUPPAY starts UPPayAssistEx with the prepayId from wcPayData. The plugins are called on the main
 * thread, and callback.onSuccess follows as soon as the launch is dispatched.
 */
package app.cashier.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.TellevikEnv;
import com.tellevik.upbc.cashier.TellevikPayConfig;
import com.tellevik.upbc.cashier.core.model.Order;
import com.tellevik.upbc.cashier.core.model.PayType;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.json.JSONException;
import org.json.JSONObject;

import app.cashier.util.RequestParams;
import app.cashier.util.ResponseCallback;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.unionpay.UPPayAssistEx;

public final class PayRequestHandler implements ResponseCallback {
    public final PayCallback callback;
    public final PayType payType;
    public final Order order;
    /**
     * Must be an Activity whenever onSuccess runs off the main thread, because it is cast to post
     * plugin calls with runOnUiThread.
     */
    public final Context context;

    public PayRequestHandler(PayCallback callback, PayType payType, Order order, Context context) {
        this.callback = callback;
        this.payType = payType;
        this.order = order;
        this.context = context;
    }

    @Override
    public void onSuccess(final String res) {
        JSONObject json;
        String retCode;
        try {
            // A body that does not parse becomes an empty object, so the lookups below fall back
            // and the reply is handled as a failure.
            json = new JSONObject(res);
        } catch (JSONException e) {
            json = new JSONObject();
            e.getMessage();
        }

        try {
            retCode = json.getString("");
        } catch (JSONException e) {
            retCode = "";
            e.getMessage();
        }
        // A missing code falls back to an empty value, which fails this comparison, so only an
        // explicit "00000" reaches the launch branches.
        if (!TextUtils.equals("00000", retCode)) {
            String retMsg;
            try {
                retMsg = json.getString("");
            } catch (JSONException e) {
                retMsg = "";
                e.getMessage();
            }
            if (this.callback != null) {
                this.callback.onFailure(retMsg);
            }
            return;
        }

        try {
            // A payType outside these three branches reports nothing to the callback.
            if (payType == PayType.WX) {
                TellevikEnv tellevikEnv = TellevikPayConfig.builder().getEnv();
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "";

                String url = order.url;
                // Keeps the text between the first and second '?', so for url "index?a=1&b=2" path
                // is "a=1&b=2"; a url without '?' throws ArrayIndexOutOfBoundsException, which the
                // outer catch reports as a failure.
                String path = url.split("[?]")[1];

                // Continuing the example, with an environment named E the path becomes
                // "pages/pay/index?a=1&b=2&env=E".
                req.path = "pages/pay/index?" + path + "&env=" + tellevikEnv.name();
                req.miniprogramType = 0;
                TellevikPayConfig.builder().getIWXAPI().sendReq(req);
                if (this.callback != null) {
                    this.callback.onSuccess();
                }
            } else if (payType == PayType.ALIPAY) {
                String wcPayData;
                try {
                    wcPayData = json.getString("wcPayData");
                } catch (JSONException e) {
                    wcPayData = "";
                    e.getMessage();
                }

                // Four keys are renamed on the way: pkg to package, prepayId to prepayid, nonceStr
                // to noncestr and timeStamp to timestamp.
                RequestParams params = new RequestParams(wcPayData);
                RequestParams alipayRequestParams = new RequestParams();
                alipayRequestParams.put("miniuser", params.getString("miniuser"));
                alipayRequestParams.put("msgType", params.getString("msgType"));
                alipayRequestParams.put("package", params.getString("pkg"));
                alipayRequestParams.put("minipath", params.getString("minipath"));
                alipayRequestParams.put("appScheme", params.getString("appScheme"));
                alipayRequestParams.put("sign", params.getString("sign"));
                alipayRequestParams.put("prepayid", params.getString("prepayId"));
                alipayRequestParams.put("noncestr", params.getString("nonceStr"));
                alipayRequestParams.put("timestamp", params.getString("timeStamp"));
                final UnifyPayRequest request = new UnifyPayRequest();
                request.payChannel = "04"; // 这是支付宝小程序的渠道编号
                request.payData = alipayRequestParams.json.toString();
                // The plugin is always called on the main thread: directly when already there,
                // otherwise through the Activity's runOnUiThread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    UnifyPayPlugin.getInstance(context).sendPayRequest(request);
                } else {
                    Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnifyPayPlugin.getInstance(context).sendPayRequest(request);
                        }
                    });
                }
                // Reported right after dispatch, so off the main thread it can run before the
                // posted plugin call.
                if (this.callback != null) {
                    this.callback.onSuccess();
                }
            } else if (payType == PayType.CUPPAY) {
                String wcPayData;
                try {
                    wcPayData = json.getString("wcPayData");
                } catch (JSONException e) {
                    wcPayData = "";
                    e.getMessage();
                }

                JSONObject wcPayDataJson;
                try {
                    // wcPayData holds nested JSON; if it does not parse, prepayId falls back to an
                    // empty value.
                    wcPayDataJson = new JSONObject(wcPayData);
                } catch (JSONException e) {
                    wcPayDataJson = new JSONObject();
                    e.getMessage();
                }

                String prepayId;
                try {
                    prepayId = wcPayDataJson.getString("prepayId");
                } catch (JSONException e) {
                    prepayId = "";
                    e.getMessage();
                }

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    UPPayAssistEx.startPay(context, null, null, prepayId, "");
                } else {
                    Activity activity = (Activity) context;
                    // prepayId is reassigned in its catch block, so the anonymous Runnable needs
                    // this final copy.
                    final String finalPrepayId = prepayId;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UPPayAssistEx.startPay(context, null, null, finalPrepayId, "");
                        }
                    });
                }
                if (this.callback != null) {
                    this.callback.onSuccess();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            this.callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        if (this.callback != null) {
            this.callback.onFailure(error);
        }
    }

}
