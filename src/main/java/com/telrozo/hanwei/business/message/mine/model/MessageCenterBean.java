/*
 * Holds the parsed message-center response: a list of entries, each with a type key, a comment
 * text and a total count. fastjson maps the snake_case JSON keys onto the fields through
 * JSONField.
 */
package com.telrozo.hanwei.business.message.mine.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class MessageCenterBean implements INoProguard {

    /**
     * Stays null when the JSON has no list key, so callers must check it before they iterate.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements INoProguard {
        @JSONField(name = "message_comment")
        public String messageComment;
        @JSONField(name = "message_type")
        public String messageType;
        /**
         * This is a primitive int, so an absent message_total key leaves it at 0 rather than null.
         */
        @JSONField(name = "message_total")
        public int messageTotal;

        /**
         * The accessors only read and write the public fields, with no validation.
         */
        public String getMessageComment() {
            return messageComment;
        }

        public int getMessageTotal() {
            return messageTotal;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageComment(String messageComment) {
            this.messageComment = messageComment;
        }

        public void setMessageTotal(int messageTotal) {
            this.messageTotal = messageTotal;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        /**
         * Prints only the type and the total; messageComment is not part of the output.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "messageType='" + messageType + '\'' +
                    ", messageTotal=" + messageTotal +
                    '}';
        }
    }
}
