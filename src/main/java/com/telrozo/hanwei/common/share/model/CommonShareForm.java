/*
 * Request body describing what to share: a share type, a page, its params and an is_hyaline int.
 */
package com.telrozo.hanwei.common.share.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CommonShareForm implements INoProguard {

    @JSONField(name = "is_hyaline")
    public int isHyaline;
    /**
     * page and params carry no JSONField name, so they are keyed by their field names. params is a
     * single string, so any structure must already be encoded into it by the caller.
     */
    public String page;
    public String params;
    @JSONField(name = "share_type")
    public String shareType;

    public int getIsHyaline() {
        return isHyaline;
    }

    public String getPage() {
        return page;
    }

    public String getParams() {
        return params;
    }

    public String getShareType() {
        return shareType;
    }

    public void setIsHyaline(int isHyaline) {
        this.isHyaline = isHyaline;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

}
