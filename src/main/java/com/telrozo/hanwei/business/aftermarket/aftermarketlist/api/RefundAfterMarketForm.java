/*
 * Request body for one page of after-sale applications. fastjson writes its public fields, naming
 * them return_order_status and page_size in the JSON instead of using the Java names.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Request of /v1_order_return/returnOrderList: one page of after-sale applications of one status
 * tab, optionally matching a keyword.
 */
public class RefundAfterMarketForm implements INoProguard {

    @JSONField(name = "return_order_status")
    public int returnOrderStatus;
    /**
     * No default is given, so keyword is null unless setKeyword or a direct assignment sets it.
     */
    public String keyword;
    /**
     * page and pageSize both start at 0, so a caller must set both before sending a request.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getReturnOrderStatus() {
        return returnOrderStatus;
    }

    public void setReturnOrderStatus(int returnOrderStatus) {
        this.returnOrderStatus = returnOrderStatus;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
