/*
 * Sends one month as text under the key "date"; March, for example, ends in "03".
 */
package com.telrozo.hanwei.business.usercenter.performance.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Body of productVolume: the month asked for, as "yyyyMM".
 */
public class ReqMinePerformanceForm implements INoProguard {

    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
