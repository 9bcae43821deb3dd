/*
 * Paged request form with a cart type, a page and a page size, serialized by fastjson. cart_type
 * defaults to "0" and page_size to "10".
 */
package com.telrozo.hanwei.business.shoppingcart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartRecommendForm implements INoProguard {

    @JSONField(name = "cart_type")
    public String cartType = "0";

    /**
     * 页码
     */
    public String page;
    /**
     * This annotation applies to pageSize below, despite the Javadoc between them. page has no
     * annotation and no default, so it is written as page and stays null until set.
     */
    @JSONField(name = "page_size")
    /**
     * 每页数量
     */
    public String pageSize = "10";

    public String getCartType() {
        return cartType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
