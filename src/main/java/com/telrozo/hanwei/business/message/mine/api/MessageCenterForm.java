/*
 * Sends messageType as a JSON array under message_type; a null list is left out by fastjson's
 * default settings.
 */
package com.telrozo.hanwei.business.message.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Description: 消息中心未读数，message_type 为要查询的消息类型
 */
public class MessageCenterForm implements INoProguard {

    @JSONField(name = "message_type")
    public List<String> messageType;

    public List<String> getMessageType() {
        return messageType;
    }

    public void setMessageType(List<String> messageType) {
        this.messageType = messageType;
    }
}
