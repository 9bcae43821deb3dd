/*
 * Maps one page of messages; list is filled by field name and stays null if the key is missing.
 */
package com.telrozo.hanwei.business.message.messagelist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息列表，一页消息
 */
public class MessageListBean implements INoProguard {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条消息：readStatus 0 为未读；time 为秒；jumpUrl 为点击后打开的链接
     */
    public static class ListBean implements INoProguard {
        /**
         * ListBean has no accessors, so callers read its public fields directly; several differ
         * from their keys, such as create_time read into time and is_read into readStatus.
         */
        @JSONField(name = "message_id")
        public String messageId;
        public String title;
        public String content;
        @JSONField(name = "create_time")
        public long time;
        @JSONField(name = "is_read")
        public int readStatus;
        @JSONField(name = "jump_url")
        public String jumpUrl;
    }
}
