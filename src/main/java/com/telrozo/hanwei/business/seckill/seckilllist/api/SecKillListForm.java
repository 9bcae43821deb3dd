/*
 * Carries the page number, page size and status filter of a list request as plain public fields
 * with accessors; fastjson maps pageSize to the key page_size, while page and status keep their
 * own names.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SecKillListForm implements INoProguard {

	public int page;//页码
	
	@JSONField(name = "page_size")
	public int pageSize;
	
	public int status;//状态值

	public int getPage() {
		return page;
	} 

	public int getPageSize() {
		return pageSize;
	}

	public int getStatus() {
		return status;
	}


	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
