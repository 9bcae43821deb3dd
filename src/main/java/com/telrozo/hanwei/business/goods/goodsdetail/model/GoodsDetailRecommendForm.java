/*
 * Request body with the page to fetch and the page size; fastjson writes pageSize under the key
 * page_size.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging of the goods recommended on the detail page (/v1_cart_index/guessYourLike).
 */
public class GoodsDetailRecommendForm implements INoProguard {
    /**
     * The page is text while the size is an int, so a caller passes, for example, "1" and 20. If
     * not set, page stays null and pageSize 0.
     */
    public String page;
    @JSONField(name = "page_size")
    public int pageSize;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
