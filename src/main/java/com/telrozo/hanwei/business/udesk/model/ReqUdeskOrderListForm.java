/*
 * Request form for the orders the customer service chat can send: the order type plus the page to
 * fetch and its size. fastjson writes these as type, page and page_size, and any field left unset
 * goes out as 0.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:客服发送订单的订单列表请求参数
 */
public class ReqUdeskOrderListForm implements INoProguard {
    /**
     * 订单类型
     */
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
