/*
 * Request body naming a single message to mark as read; fastjson writes messageId under the key
 * message_id.
 */
package com.telrozo.hanwei.business.message.messagelist.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 消息已读
 *
 */
public class MessageReadForm implements INoProguard {
    @JSONField(name = "message_id") public String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
