/*
 * Form bean holding only ono, which reads and writes the same way through the public field or its
 * accessors.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class OrderCancelForm implements INoProguard {
    /**
     * 订单编号
     */
    public String ono;

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }
}
