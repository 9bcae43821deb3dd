/*
 * Holds the two keys of a consignee lookup request, which fastjson writes under the snake_case
 * names given in @JSONField.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:收货人信息请求参数
 */
public class ReqConsigneeBySeqFrom implements INoProguard {

    /**
     * As an int, an unset mode stays 0 and is still written as 0 rather than left out.
     */
    @JSONField(name = "search_mode")
    public int searchMode;
    @JSONField(name = "search_value")
    public String searchValue;

    public int getSearchMode() {
        return searchMode;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
