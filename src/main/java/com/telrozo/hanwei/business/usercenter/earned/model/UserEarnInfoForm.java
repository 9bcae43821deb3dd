/*
 * Request body for one page of the user's earnings filtered by type. Only pageSize is renamed, to
 * page_size; page and type go out under their own names, and all three are sent as 0 unless set.
 */
package com.telrozo.hanwei.business.usercenter.earned.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Body of getUserEarnInfo: one page of earnings of type (0 = all, 1-3 one kind).
 */
public class UserEarnInfoForm implements INoProguard {

    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    public int type;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
