/*
 * Ties each gateway pay-type code to its display name, its icon and its TellevikPayChannel value,
 * so that one constant is enough both to draw a row and to route a request.
 */
package com.tellevik.upbc.cashier.core.model;

import com.tellevik.upbc.cashier.R;
import com.tellevik.upbc.cashier.TellevikPayChannel;

/**
 * The pay types the cashier offers. code is the gateway's merPayType; seq is the order the gateway
 * last gave it (PayProcess.loadChannels writes it).
 */
public enum PayType {
    WX("WXPAY", "WeChat Pay", R.mipmap.tellevik_pay_type_wxpay, TellevikPayChannel.WXPAY),
    ALIPAY("ALIPAY", "Alipay", R.mipmap.tellevik_pay_type_alipay, TellevikPayChannel.ALIPAY),
    CUPPAY("CUPPAY", "UnionPay", R.mipmap.tellevik_pay_type_cuppay, TellevikPayChannel.CUPPAY);

    public final String code;
    public final String name;
    public final int icon;
    public final TellevikPayChannel channel;
    /**
     * A mutable field on a shared enum constant, so its value is global to the process and the
     * last write wins; getSeq reads it.
     */
    public int seq;

    PayType(String code, String name, int icon, TellevikPayChannel channel) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.channel = channel;
    }

    public int getSeq() {
        return seq;
    }
}
