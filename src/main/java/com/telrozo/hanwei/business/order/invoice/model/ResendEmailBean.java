/*
 * Carries one boolean, ret, which stays false when the reply omits it.
 */
package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class ResendEmailBean implements INoProguard {
    public boolean ret;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }
}
