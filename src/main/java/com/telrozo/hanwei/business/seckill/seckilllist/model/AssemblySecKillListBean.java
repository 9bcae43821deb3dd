/*
 * Groups one goods entry, one session header and the paging totals into a single object, along
 * with a type and a count held as ints. Nothing here fills or checks these fields: setters store
 * what they are given and getters return it unchanged, so goodsBean and titleBean stay null until
 * they are set.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AssemblySecKillListBean implements INoProguard {


	public int assemblyType;
	public int count;
	public SecKillListGoodsBean goodsBean;
	public int page;
	/**
	 * pageSize is text here, as in SecKillListBean, while SecKillListForm holds it as an int, so
	 * copying it between them needs a conversion.
	 */
	@JSONField(name = "page_size")
	public String pageSize;
	/**
	 * This field has no JSONField, unlike show_stock_bar in SecKillListBean.ListBean.
	 */
	public int showStockBar;
	public SecKillListTitleBean titleBean;
	public int total;

	public int getAssemblyType() {
		return assemblyType;
	}

	public int getCount() {
		return count;
	}

	public SecKillListGoodsBean getGoodsBean() {
		return goodsBean;
	}

	public int getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public int getShowStockBar() {
		return showStockBar;
	}

	public SecKillListTitleBean getTitleBean() {
		return titleBean;
	}

	public int getTotal() {
		return total;
	}

	public void setAssemblyType(int assemblyType) {
		this.assemblyType = assemblyType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGoodsBean(SecKillListGoodsBean goodsBean) {
		this.goodsBean = goodsBean;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setShowStockBar(int showStockBar) {
		this.showStockBar = showStockBar;
	}

	public void setTitleBean(SecKillListTitleBean titleBean) {
		this.titleBean = titleBean;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
