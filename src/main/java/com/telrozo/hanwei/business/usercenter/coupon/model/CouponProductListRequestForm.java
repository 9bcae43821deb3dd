/*
 * Request body for one page of products under a promotion, named by its id and type. Fastjson
 * writes page_size, promotions_id and promotions_type under those JSONField names, and page under
 * its own name.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponProductListRequestForm implements INoProguard {

    /**
     * 页码
     */
    public int page;
    /**
     * 每页展示条数
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 活动ID
     */
    @JSONField(name = "promotions_id")
    public long promotionsId;
    /**
     * 促销活动类型
     */
    @JSONField(name = "promotions_type")
    public String promotionsType;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A long like PromotionsBean.promotionsId, so a value read there can be passed in unchanged.
     */
    public long getPromotionsId() {
        return promotionsId;
    }

    /**
     * promotionsType is a String, like PromotionsBean.promotionsType, so the type is copied as
     * text, not as a number.
     */
    public String getPromotionsType() {
        return promotionsType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPromotionsId(long promotionsId) {
        this.promotionsId = promotionsId;
    }

    public void setPromotionsType(String promotionsType) {
        this.promotionsType = promotionsType;
    }

}
