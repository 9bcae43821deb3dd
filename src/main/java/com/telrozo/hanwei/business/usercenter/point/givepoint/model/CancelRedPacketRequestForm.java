/*
 * Holds the packet id sent when a red packet is cancelled; fastjson writes the field under the
 * packet_id key.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CancelRedPacketRequestForm implements INoProguard {

    @JSONField(name = "packet_id")
    public String packetId;

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }
}
