/*
 * Event object carrying one countdown phase. The status is set once at construction, read through
 * getCurrentStatus and included in toString.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * Posted as "time_count_down_status_change" when an activity countdown changes phase: 0 the
 * activity is on, 1 it has ended (sold out).
 */
public class CountDownStatusChangeEventBean extends BaseEventBean {

    public int currentStatus;

    public CountDownStatusChangeEventBean(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public String toString() {
        return "CountDownStatusChangeEventBean{currentStatus=" + currentStatus + "}";
    }
}
