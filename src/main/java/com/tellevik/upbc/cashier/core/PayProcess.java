/*
 * Carries one payment attempt from request to listener callback. The constructor copies chnlUrl
 * into orderInfo and pulls token, busiMerNo, merOrdrNo and gwId from its query string;
 * loadChannels then fills orderInfo.payTypes, which showCashierDialog hands to a CashierDialog
 * together with the listener. startPay shows the shared loadingDialog, asks CountdownHelper to pay
 * for WXPAY, ALIPAY or CUPPAY, and on either answer posts to the main thread to dismiss the dialog
 * and notify the listener. Dialog methods need context to be an Activity: showLoading does nothing
 * otherwise and showCashierDialog throws ClassCastException.
 */
package com.tellevik.upbc.cashier.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import common.util.CountdownHelper;

import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayConfig;
import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.TellevikPayRequest;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.tellevik.upbc.cashier.core.model.OrderData;
import com.tellevik.upbc.cashier.core.model.OrderInfo;
import com.tellevik.upbc.cashier.core.model.PayType;

import app.cashier.dialog.CashierDialog;
import pay.cashier.sdk.base.callback.CashierPayListener;
import app.cashier.pay.PayCallback;
import app.cashier.util.RequestParams;
import app.cashier.util.ToastUtils;
import app.cashier.widget.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PayProcess implements CashierPayListener {

    /**
     * Maps two-digit status codes to display text; get returns null for any code outside 00 to 07.
     */
    public static final Map<String, String> statusMessages = new HashMap<String, String>() {
        {
            put("00", "交易成功，支付成功");
            put("01", "交易完结，不可退款");
            put("02", "交易创建，等待买家付款");
            put("03", "交易关闭，未付款交易超时关闭，或支付完成后全额退款");
            put("04", "交易失败，支付失败");
            put("05", "交易已撤消（包含条码冲正）");
            put("06", "已转退款");
            put("07", "已冲正");
        }
    };

    public Context context;
    public TellevikPayRequest payRequest;
    /**
     * Null when the calling context does not implement TellevikPayListener; notifySuccess and
     * notifyFailure then report nothing.
     */
    public TellevikPayListener listener;
    /**
     * One fragment per PayProcess: showLoading shows it and dismissLoading dismisses it, so both
     * act on the same instance.
     */
    public LoadingDialogFragment loadingDialog;
    public OrderInfo orderInfo;

    public PayProcess(Context context, TellevikPayRequest payRequest, TellevikPayListener listener) {
        this.context = context;
        this.payRequest = payRequest;
        this.listener = listener;

        this.loadingDialog = new LoadingDialogFragment();
        this.orderInfo = new OrderInfo();
        // Read token, gwId, busiMerNo and merOrdrNo from the query string of the channel URL
        OrderData orderData = this.orderInfo;
        // Only the text between the first and second '?' is parsed, split on '&' and '=' with no
        // URL decoding. For p?token=ab&gwId=7&x=1 this sets token ab and gwId 7 and ignores x; a
        // key without '=' gets "", a value containing '=' keeps only the part before it, and a
        // repeated key keeps its last value. A null chnlUrl throws NullPointerException.
        String[] arr = (orderData.url = this.payRequest.chnlUrl).split("[?]");
        if (arr.length > 1) {
            arr = arr[1].split("[&]");
            for (String s : arr) {
                String[] pairs = s.split("[=]");
                String key = pairs[0],
                       value = pairs.length > 1 ? pairs[1] : "";
                switch (key) {
                    case "token": orderData.token = value; break;
                    case "busiMerNo": orderData.busiMerNo = value; break;
                    case "merOrdrNo": orderData.merOrdrNo = value; break;
                    case "gwId": orderData.gwId = value; break;
                }
            }
        }
    }

    /**
     * Fills orderInfo.payTypes. Entries with an unknown merPayType, or whose channel is filtered
     * out, are skipped. The rest are sorted by seq, ascending.
     */
    public final void loadChannels(JSONArray array) {
        List<PayType> channels = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            RequestParams params = null;
            // A null entry or one that isn't parseable JSON falls back to an empty RequestParams,
            // so it goes through the same lookup instead of ending the loop.
            if (!array.isNull(i)) {
                try {
                    String json = array.getString(i);
                    params = new RequestParams(json);
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
            if (params == null) {
                params = new RequestParams();
            }
            String code = params.getString("merPayType");
            // seq stays 0 when the entry has no seq or one getInt cannot convert, so such entries
            // sort among the other zero-seq entries.
            int seq = 0;
            try {
                seq = params.json.getInt("seq");
            } catch (JSONException e) {
                e.getMessage();
            }
            PayType payType = null;
            // Matches merPayType against each PayType code; no match leaves payType null, and the
            // entry is dropped.
            for (PayType type : PayType.values()) {
                if (TextUtils.equals(type.code, code)) {
                    payType = type;
                    break;
                }
            }
            if (payType != null) {
                TellevikPayChannel channel = payType.channel;
                if (!TellevikPayConfig.builder().getPayChannelSet().contains(channel)) {
                    // seq is written onto the enum constant, so it is shared by every PayProcess
                    // and overwritten by later calls. Two entries with one merPayType add the same
                    // constant twice, both carrying the last seq read; for example, seq 2 then seq
                    // 5 gives two entries of seq 5.
                    payType.seq = seq;
                    channels.add(payType);
                }
            }
        }
        // Collections.sort is stable, so entries with equal seq keep their array order.
        Collections.sort(channels, new ChannelComparator());
        orderInfo.payTypes = channels;
    }

    public final void showCashierDialog() {
        CashierDialog dialog = new CashierDialog();
        dialog.order = orderInfo;
        dialog.payListener = this.listener;
        // The cast throws ClassCastException for a non-Activity context; listener may be null and
        // is passed as is.
        dialog.show(((Activity) context).getFragmentManager(), "TELLEVIK_CASHIER");
    }

    public final void startPay(PayType payType) {
        // A null type, which TellevikPayPlugin passes when no PayType has the channel, toasts and
        // reports failure before any loading dialog is shown.
        if (payType == null) {
            String msg = "支付方式不支持，请联系客户经理";
            ToastUtils.showToast(context, msg);
            notifyFailure(msg);
            return;
        }
        this.showLoading();
        TellevikPayChannel channel = payType.channel;
        // Only these three channels send a request; for any other channel the method ends after
        // showLoading.
        if (TellevikPayChannel.WXPAY   == channel ||
                TellevikPayChannel.ALIPAY  == channel ||
                TellevikPayChannel.CUPPAY  == channel) {
            // The gateway answers on its worker thread; the dialog, toast and listener belong to the
            // main thread, as in OrderQueryCallback.
            final Handler main = new Handler(Looper.getMainLooper());
            CountdownHelper.requestPay(context, payType, orderInfo, new PayCallback() {
                @Override
                public void onSuccess() {
                    main.post(() -> {
                        // Dismissing before notifying keeps the loading dialog from outliving the
                        // reported result.
                        dismissLoading(PayProcess.this);
                        notifySuccess();
                    });
                }
                @Override
                public void onFailure(String message) {
                    main.post(() -> {
                        dismissLoading(PayProcess.this);
                        // The same message goes to the toast and the listener; only the listener
                        // side swaps an empty message for FAILURE's default text.
                        ToastUtils.showToast(context, message);
                        notifyFailure(message);
                    });
                }
            });
        }
    }

    public final void notifySuccess() {
        TellevikPayResult result = TellevikPayResult.SUCCESS;
        // message is always null here, so the listener always receives SUCCESS's default msg.
        String message = null;
        if (listener != null) {
            if (TextUtils.isEmpty(message)) message = result.getMsg();
            listener.onTellevikPayResult(result, message);
        }
    }

    public final void notifyFailure(String message) {
        TellevikPayResult result = TellevikPayResult.FAILURE;
        if (listener != null) {
            // notifyFailure("") and notifyFailure(null) both send FAILURE with its default msg.
            if (TextUtils.isEmpty(message)) message = result.getMsg();
            listener.onTellevikPayResult(result, message);
        }
    }

    public final void showLoading() {
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A null, non-Activity or finishing context gets no dialog, and an exception from show
            // is caught and dropped, leaving the call without effect.
            if (activity.isFinishing()) return;
            try {
                loadingDialog.show(activity.getFragmentManager(), "TELLEVIK_LOADING");
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Keyed off the fragment's own Activity: getActivity is null when showLoading never attached
     * the fragment, and then nothing happens. dismissAllowingStateLoss lets the dismissal go
     * through even after the Activity has saved its state.
     */
    public static void dismissLoading(PayProcess payProcess) {
        Activity activity = payProcess.loadingDialog.getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                payProcess.loadingDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

}
