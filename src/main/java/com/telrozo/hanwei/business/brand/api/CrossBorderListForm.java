/*
 * Request body for one page of the cross-border goods search, holding the stride flag and the
 * paging values that fastjson writes.
 */
package com.telrozo.hanwei.business.brand.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one page of the cross-border goods (/v1_goods_search/index with is_stride 1).
 */
public class CrossBorderListForm implements INoProguard {
    /**
     * Sent as is_stride; the class comment gives 1 for cross-border goods, and a form left unset
     * sends the int default 0.
     */
    @JSONField(name = "is_stride")
    public int isStride;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getIsStride() {
        return isStride;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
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
