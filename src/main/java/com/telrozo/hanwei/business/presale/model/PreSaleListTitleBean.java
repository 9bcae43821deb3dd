/*
 * Holder for one pre-sale activity's title row, filled through setters. Only start, end, status,
 * the countdown flag and the clock offset have getters, so id, currentTime and name are read
 * through the public fields.
 */
package com.telrozo.hanwei.business.presale.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Title row of one pre-sale activity, copied from PreSaleListBean.ListBean by PreSaleViewModel.
 * Times are in seconds; serviceDelSystemTime is the server clock minus the device clock.
 */
public class PreSaleListTitleBean implements INoProguard {
    public int id;
    public long currentTime;
    public long startTime;
    public long endTime;
    public String name;
    public int status;
    /**
     * An int flag, 0 when never set.
     */
    public int showCountdown;
    /**
     * Adding this offset to the device clock in seconds estimates the server clock; for example, a
     * device time of 1000 with an offset of 30 gives a server time of 1030.
     */
    public long serviceDelSystemTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public long getServiceDelSystemTime() {
        return serviceDelSystemTime;
    }

    public void setServiceDelSystemTime(long serviceDelSystemTime) {
        this.serviceDelSystemTime = serviceDelSystemTime;
    }
}
