/*
 * Request body naming the month whose live notices are wanted.
 */
package com.telrozo.hanwei.business.brand.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the live notices of a month, "yyyyMM" (/v1_weChat_live/noticeList).
 */
public class NoticeListForm implements INoProguard {
    /**
     * Nothing here checks the "yyyyMM" form; the string is sent as given.
     */
    public String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
