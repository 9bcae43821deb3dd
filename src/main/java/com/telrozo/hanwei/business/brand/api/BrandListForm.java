/*
 * Request body for one page of a "better choice" list; fastjson writes the public fields, and the
 * getters and setters read and write the same three values.
 */
package com.telrozo.hanwei.business.brand.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one page of a "better choice" list (/v1_activity_betterChoice/list), type brand_choice
 * or comment_choice.
 */
public class BrandListForm implements INoProguard {
    public String type;
    public int page;
    /**
     * Sent under the key page_size; type and page keep their Java names on the wire.
     */
    @JSONField(name = "page_size")
    public int pageSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
