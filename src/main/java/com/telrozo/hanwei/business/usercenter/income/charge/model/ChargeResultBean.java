/*
 * Holds the single status int that is parsed from the top-up result reply.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Answer of rechargeResult for one top-up: status 2 = the money has arrived; any other value means
 * it is still being processed.
 */
public class ChargeResultBean implements INoProguard {

    /**
     * Only 2 counts as arrived; any other value, including the default 0, means still processing.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
