/*
 * Request body for one page of the packet detail. The activity fills thirdOrderNo and ext from its
 * route extras, fixes pageSize at 10 and copies its page counter in before each fetch. Keys come
 * from @JSONField, while ext and page use their field names.
 */
package com.telrozo.hanwei.business.usercenter.point.givepointdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class RedPacketDetailRequestForm implements INoProguard {

    @JSONField(name = "third_order_no")
    public String thirdOrderNo;
    public String ext;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * Counts from 1, since the activity's counter starts there.
     */
    public int page;

    public String getExt() {
        return ext;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }
}
