/*
 * Form bean with one field, ono, which has no JSONField name and so keeps that key.
 */
package com.telrozo.hanwei.business.order.orderdetail.api;

import com.aldetec.hanwei.common.base.INoProguard;

public class CancelfOrderForm implements INoProguard {

    public String ono;

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

}
