/*
 * Request body for the pay-list query, with the same order_status, page and page_size keys as the
 * plain list form plus an is_gene int. The fields are primitive ints, so an unset value is sent as
 * 0 rather than left out. Nothing here checks that page or pageSize is positive.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class CustomizeOrderPayListForm implements INoProguard {

    @JSONField(name = "is_gene")
    public int isGene;
    @JSONField(name = "order_status")
    public int orderStatus;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getIsGene() {
        return isGene;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setIsGene(int isGene) {
        this.isGene = isGene;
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
