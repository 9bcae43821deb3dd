/*
 * Request body for marking every message of one type as read; fastjson writes messageType under
 * the key message_type.
 */
package com.telrozo.hanwei.business.message.messagelist.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 消息全部已读
 *
 */
public class MessageAllReadForm implements INoProguard {
    @JSONField(name = "message_type") public String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
