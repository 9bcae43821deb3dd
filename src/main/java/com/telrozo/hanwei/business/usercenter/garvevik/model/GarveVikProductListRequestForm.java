/*
 * Holds the query for one page of shop products: page number and size, a preview flag, a spu id
 * and top, serialized by fastjson. page and top have no @JSONField, so their keys are their field
 * names; the other fields use the snake_case names in their annotations.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:     虚拟店铺商品列表 搜索条件 bean
 */

public class GarveVikProductListRequestForm implements INoProguard {


    /**
     * page
     */
    public int page;
    /**
     * pageSize
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * isPreview
     */
    @JSONField(name = "is_preview")
    public int isPreview;
    /**
     * spuId
     */
    @JSONField(name = "spu_id")
    public long spuId;

    /**
     * Accepts any int; nothing in this class limits its range or gives it a default other than
     * zero.
     */
    public int top;

    public int getIsPreview() {
        return isPreview;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getSpuId() {
        return spuId;
    }

    public int getTop() {
        return top;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setTop(int top) {
        this.top = top;
    }

}
