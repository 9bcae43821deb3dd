/*
 * Extends the gateway keys of OrderData with what the cashier displays; payTypes lists the choices
 * offered.
 */
package com.tellevik.upbc.cashier.core.model;

import java.util.List;

/** An order as the cashier dialog shows it: amount, merchant, subject and the pay types offered. */
public class Order extends OrderData {
    public String amount;
    public String merchantName;
    public String subject;
    public List<PayType> payTypes;
}
