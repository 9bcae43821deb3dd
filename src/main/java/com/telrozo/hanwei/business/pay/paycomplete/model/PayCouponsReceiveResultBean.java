/*
 * Holds a message, an int status and an int position as public fields with plain accessors; all
 * three start at their Java defaults, null for msg and 0 for the ints.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class PayCouponsReceiveResultBean implements INoProguard {
    public String msg;
    public int status;
    public int position; // 默认 0

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
