/*
 * Holds one assembled pre-sale list entry: an assemblyType tag, a title bean, a goods bean, and
 * the paging figures count, total and page. fastjson fills these fields from JSON by field name,
 * and reads pageSize from the page_size key.
 */
package com.telrozo.hanwei.business.presale.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AssemblyPreSaleListBean implements INoProguard {
    public int assemblyType;//装配类型

    public PreSaleListTitleBean titleBean;
    public PreSaleListGoodsBean goodsBean;

    public int count; //预售商品 OR 根据条件查询的商品总数
    public int total; //条件查询的总数
    public int page;

    /**
     * Kept as a String, unlike the int page size in FullPreSaleListForm, so numeric use needs
     * parsing first, for example "20" to 20.
     */
    @JSONField(name = "page_size")
    public String pageSize;

    public int getAssemblyType() {
        return assemblyType;
    }

    public void setAssemblyType(int assemblyType) {
        this.assemblyType = assemblyType;
    }

    public PreSaleListTitleBean getTitleBean() {
        return titleBean;
    }

    public void setTitleBean(PreSaleListTitleBean titleBean) {
        this.titleBean = titleBean;
    }

    public PreSaleListGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(PreSaleListGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
