/*
 * A mutable pair of public fields with no checks; the caller fills both.
 */
package com.tellevik.upbc.cashier;

/** What a caller hands to TellevikPayPlugin: the channel URL from the prepared order and the pay channel. */
public class TellevikPayRequest {
    public String chnlUrl;
    public TellevikPayChannel payChannel;
}
