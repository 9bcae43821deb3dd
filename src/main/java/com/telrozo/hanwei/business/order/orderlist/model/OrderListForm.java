/*
 * Carries the query for one page of the order list: a free-text keyword, marketing type, the
 * is_stride flag, an order status, and page number with page size. The JSONField annotations make
 * fastjson read and write the multi-word fields under snake_case keys such as page_size, while
 * keyword and page keep their field names; unset int fields stay 0.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class OrderListForm implements INoProguard {

    /**
     * Left null unless set, unlike the int fields, which default to 0.
     */
    public String keyword;
    @JSONField(name = "marketing_type")
    public int marketingType;
    @JSONField(name = "is_stride")
    public int isStride;

    @JSONField(name = "order_status")
    public int orderStatus;

    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getIsStride() {
        return isStride;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMarketingType() {
        return marketingType;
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

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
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
