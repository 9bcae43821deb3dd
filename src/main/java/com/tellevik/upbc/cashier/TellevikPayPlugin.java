/*
 * Starts a payment from a TellevikPayRequest by building a PayProcess, whose constructor parses
 * the request's chnlUrl. For CASHIER it shows loading and sends an orderInfoQuery with busiMerNo
 * and the order params, leaving the reply to OrderQueryCallback; any other channel goes straight
 * to startPay.
 */
package com.tellevik.upbc.cashier;

import android.content.Context;

import common.util.CountdownHelper;

import com.tellevik.upbc.cashier.core.PayProcess;
import com.tellevik.upbc.cashier.core.model.PayType;

import pay.cashier.sdk.base.callback.OrderQueryCallback;
import app.cashier.util.RequestParams;

public final class TellevikPayPlugin {

    public static void sendPayRequest(Context context, TellevikPayRequest payRequest) {
        TellevikPayListener payListener = null;
        // The listener only comes from the context. A context that doesn't implement
        // TellevikPayListener gets no result callbacks.
        if (context instanceof TellevikPayListener) {
            payListener = (TellevikPayListener) context;
        }
        PayProcess payProcess = new PayProcess(context, payRequest, payListener);
        TellevikPayChannel channel = payProcess.payRequest.payChannel;
        if (TellevikPayChannel.CASHIER == channel) {
            payProcess.showLoading();
            RequestParams params = payProcess.orderInfo.createParams();
            CountdownHelper.send(
                "tellevik.upbc.cashier.trade.orderInfoQuery",
                payProcess.orderInfo.busiMerNo, params.json, new OrderQueryCallback(payProcess)
            );
        } else {
            // Stays null when no PayType has this channel, and startPay then reports failure; if
            // several share the channel, the first in declaration order is used.
            PayType payType = null;
            PayType[] types = PayType.values();
            for (PayType type : types) {
                if (type.channel == channel) {
                    payType = type;
                    break;
                }
            }
            payProcess.startPay(payType);
        }
    }
}
