/*
 * Holds the three values sent to the recommended-goods request. Fastjson writes activityType and
 * pageSize under snake_case keys set by their annotations, and page under its own name.
 */
package com.telrozo.hanwei.business.usercenter.equities.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Form of /v1_activity_index/recommendGoods: the activity type and the page of goods asked for.
 */
public class ReqVipEquitiesGoodsListForm implements INoProguard {

    /**
     * The annotation fixes the wire key as activity_type, so renaming the field does not change
     * what the server receives.
     */
    @JSONField(name = "activity_type")
    public String activityType;

    public int page;

    /**
     * Sent as page_size; an int that is never set goes out as 0.
     */
    @JSONField(name = "page_size")
    public int pageSize;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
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
