/*
 * Fastjson writes the three ints as category_id, page and page_size; a field that is never set
 * goes out as 0, since Java int fields default to zero.
 */
package com.telrozo.hanwei.business.home.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页商品列表 form: one page of a category's goods.
 */
public class HomeGoodsListForm implements INoProguard {
    @JSONField(name = "category_id")
    public int categoryId;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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
