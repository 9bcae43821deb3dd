/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package com.tellevik.upbc.cashier;

/** Receives the cashier's result: SUCCESS, CANCEL or FAILURE with its message. */
public interface TellevikPayListener {
    void onTellevikPayResult(TellevikPayResult result, String msg);
}
