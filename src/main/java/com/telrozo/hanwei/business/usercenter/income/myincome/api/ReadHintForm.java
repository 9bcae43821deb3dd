/*
 * Sends one int under the key "version": the notice version the user has read.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.api;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Body of readHint: the version of the withdrawal notice the user has read.
 */
public class ReadHintForm implements INoProguard {

    public int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
