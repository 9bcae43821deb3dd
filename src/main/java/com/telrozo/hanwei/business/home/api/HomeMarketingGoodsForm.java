/*
 * Paging request form: fastjson writes slideId as slide_id and pageSize as page_size, while page
 * keeps its field name as its key.
 */
package com.telrozo.hanwei.business.home.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeMarketingGoodsForm implements INoProguard {
    @JSONField(name = "slide_id")
    public String slideId;
    /**
     * Primitive paging values default to 0 when never set, and 0 is then written as is.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSlideId() {
        return slideId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }
}
