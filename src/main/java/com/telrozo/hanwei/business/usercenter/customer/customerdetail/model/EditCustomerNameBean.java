/*
 * Reply to a nickname change, read by fastjson from the key result. It is true when the server
 * accepted the new name, and false otherwise or when the key is missing.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of the nickname change: whether the server took the new name.
 */
public class EditCustomerNameBean implements INoProguard {

    @JSONField(name = "result")
    public boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
