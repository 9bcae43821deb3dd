/*
 * Request body for fetching one page of a message list; fastjson writes messageType as
 * message_type and pageSize as page_size, while page keeps its own name.
 */
package com.telrozo.hanwei.business.message.messagelist.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 消息列表
 *
 */
public class MessageListForm implements INoProguard {
    @JSONField(name = "message_type") public String messageType;
    public int page;
    /**
     * Both int fields are primitives, so an unset page or size is still written as 0 rather than
     * left out.
     */
    @JSONField(name = "page_size") public int pageSize;

    public String getMessageType() {
        return messageType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
