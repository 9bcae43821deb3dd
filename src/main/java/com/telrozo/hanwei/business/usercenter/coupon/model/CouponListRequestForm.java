/*
 * Request body for the my-coupons list: a page, a page size, a status filter and the user token.
 * Fastjson writes pageize under the key page_size, while page, status and token go out under their
 * own names.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 我的优惠券接口请求表单实体类
 */
public class CouponListRequestForm implements INoProguard {

    /**
     * 页码
     */
    public int page;
    /**
     * 每页条数
     */
    @JSONField(name = "page_size")
    public int pageize;
    /**
     * 状态
     */
    public int status;
    /**
     * 用户 token
     */
    public String token;

    public int getPage() {
        return page;
    }

    public int getPageize() {
        return pageize;
    }

    /**
     * status is an int, so the server expects a number for the filter, not text.
     */
    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageize(int pageize) {
        this.pageize = pageize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
