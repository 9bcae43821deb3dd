/*
 * Holds three order counts, waiting_paid, waiting_received and waiting_comment, that fastjson
 * binds from JSON, with plain getters and setters and a toString that prints all three.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class MineCenterOrderInfoBean implements INoProguard{

    @JSONField(name = "waiting_paid")
    public int waitingPaid;
    @JSONField(name = "waiting_received")
    public int waitingReceived;
    @JSONField(name = "waiting_comment")
    public int waitingComment;

    public int getWaitingPaid() {
        return waitingPaid;
    }

    public void setWaitingPaid(int waitingPaid) {
        this.waitingPaid = waitingPaid;
    }

    public int getWaitingReceived() {
        return waitingReceived;
    }

    public void setWaitingReceived(int waitingReceived) {
        this.waitingReceived = waitingReceived;
    }

    public int getWaitingComment() {
        return waitingComment;
    }

    public void setWaitingComment(int waitingComment) {
        this.waitingComment = waitingComment;
    }

    @Override
    public String toString() {
        return "MineCenterOrderInfoBean{" +
                "waitingPaid=" + waitingPaid +
                ", waitingReceived=" + waitingReceived +
                ", waitingComment=" + waitingComment +
                '}';
    }
}
