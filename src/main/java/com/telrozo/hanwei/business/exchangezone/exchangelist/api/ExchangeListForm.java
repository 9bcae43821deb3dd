/*
 * Request body for one page of the exchange zone. fastjson serializes the public fields, sending
 * pageSize under page_size and page and rank under their field names.
 */
package com.telrozo.hanwei.business.exchangezone.exchangelist.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one page of the exchange zone (/v1_activity_exchange/list) in the order of rank.
 */
public class ExchangeListForm implements INoProguard {
    public int page;
    public int rank;
    @JSONField(name = "page_size")
    public int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
