/*
 * Request body with two plain fields, type and dataId, sent under those names. type is an int and
 * stays 0 unless set.
 */
package com.telrozo.hanwei.business.pay.paycomplete.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Query of the coupons given for an order: type 2 with the order number as dataId.
 */
public class PayCouponsForm implements INoProguard {

    public int type;

    public String dataId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
