/*
 * Pairs an order number, ono, with the id of the chosen address; fastjson writes them under the
 * keys ono and address_id, and addressId is 0 until set.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 修改收获地址的请求数据
 */
public class OrderUpdateAddressForm implements INoProguard {
    @JSONField(name = "address_id")
    public long addressId;
    @JSONField(name = "ono")
    public String ono;

    public long getAddressId() {
        return addressId;
    }

    public String getOno() {
        return ono;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }
}
