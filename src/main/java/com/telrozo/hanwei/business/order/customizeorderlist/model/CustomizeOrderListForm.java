/*
 * Request body for a paged order-list query. fastjson writes orderStatus and pageSize under
 * order_status and page_size, and page under its own name. All three are primitive ints, so any
 * field left unset is sent as 0.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class CustomizeOrderListForm implements INoProguard {
    @JSONField(name = "order_status")
    public int orderStatus;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
