/*
 * Channels a request can name; CASHIER starts an order query, and each of the others goes straight
 * to startPay.
 */
package com.tellevik.upbc.cashier;

public enum TellevikPayChannel {
    WXPAY, ALIPAY, CUPPAY, CASHIER
}
