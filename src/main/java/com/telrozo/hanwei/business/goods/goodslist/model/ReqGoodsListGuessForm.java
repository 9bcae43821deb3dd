/*
 * Request body for one page of guess-you-like goods; fastjson writes page under its own name and
 * pageSize as page_size.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging of the guess-you-like request (/v1_cart_index/guessYourLike).
 */
public class ReqGoodsListGuessForm implements INoProguard {
    /**
     * Left at 0 when never set, since Java int fields default to zero.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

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
