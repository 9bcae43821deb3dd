/*
 * Request body with data and type sent under those names. It names the identifier data where
 * PayCouponsForm uses dataId, and type stays 0 unless set.
 */
package com.telrozo.hanwei.business.pay.paycomplete.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Receives at once the coupons given for an order: type 2 with the order number as data.
 */
public class PayCouponsReceiveForm implements INoProguard {

    public String data;

    public int type;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
