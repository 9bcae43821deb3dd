/*
 * Query for one page of collected goods, serialized by fastjson with token, sku_id, page_size and
 * page keys.
 */
package com.telrozo.hanwei.business.usercenter.collect.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class CollectListRequestForm implements INoProguard {

    public String token;
    @JSONField(name = "sku_id")
    public String skuId;
    /**
     * The Java name is pageize, but the key sent is page_size. Rename the field and its accessors
     * together so the annotation and the getter keep pointing at the same property.
     */
    @JSONField(name = "page_size")
    public int pageize;
    public int page;

    public int getPage() {
        return page;
    }

    public int getPageize() {
        return pageize;
    }

    public String getSkuId() {
        return skuId;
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

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
