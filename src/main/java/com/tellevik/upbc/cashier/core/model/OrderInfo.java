/*
 * Carries one order and turns its four gateway keys into RequestParams; url and the display fields
 * inherited from Order are not sent.
 */
package com.tellevik.upbc.cashier.core.model;

import app.cashier.util.RequestParams;

/** The order of one pay request; createParams() gives the body of the gateway's order query. */
public class OrderInfo extends Order {

    public RequestParams createParams() {
        return new RequestParams()
                .put("token", token)
                .put("gwId", gwId)
                .put("busiMerNo", busiMerNo)
                .put("merOrdrNo", merOrdrNo);
    }
}
