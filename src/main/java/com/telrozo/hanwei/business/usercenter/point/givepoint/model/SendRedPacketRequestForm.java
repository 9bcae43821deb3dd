/*
 * Collects the parameters of a send-points request, with snake_case JSON keys taken from the
 * JSONField annotations while remark keeps its field name. The orientation screen sets only
 * receiver, total and remark, so the other fields keep their defaults of zero or null there. The
 * group screen sets count, type, identity, total and remark, and leaves the receiver unset.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SendRedPacketRequestForm implements INoProguard {

    @JSONField(name = "packet_number")
    public long packetNumber;

    /**
     * GivePointActivity sets 1 when its randomPacket flag is true and 2 otherwise.
     */
    @JSONField(name = "packet_type")
    public int packetType;

    @JSONField(name = "received_user_id")
    public String receivedUserId;

    public String remark;

    /**
     * GivePointActivity passes 1, 2 or 3 according to the selected tab; its default is 3.
     */
    @JSONField(name = "require_identity")
    public int requireIdentity;

    @JSONField(name = "total_amount")
    public long totalAmount;

    public long getPacketNumber() {
        return packetNumber;
    }

    public int getPacketType() {
        return packetType;
    }

    public String getReceivedUserId() {
        return receivedUserId;
    }

    public String getRemark() {
        return remark;
    }

    public int getRequireIdentity() {
        return requireIdentity;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setPacketNumber(long packetNumber) {
        this.packetNumber = packetNumber;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public void setReceivedUserId(String receivedUserId) {
        this.receivedUserId = receivedUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequireIdentity(int requireIdentity) {
        this.requireIdentity = requireIdentity;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
