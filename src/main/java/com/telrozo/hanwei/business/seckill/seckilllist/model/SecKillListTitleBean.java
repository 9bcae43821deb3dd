/*
 * Holds the header of one flash-sale session as fastjson reads it: its name, id, start and end
 * times, a now value and display settings. All fields are plain data that is set and returned
 * unchanged, and the times are longs with no unit conversion.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Header data for a session, mirroring SecKillListBean.ListBean. showCountdown and status have no
 * JSONField here, so they are read under their field names.
 */
public class SecKillListTitleBean implements INoProguard {


	@JSONField(name = "end_time")
	public long endTime;
	public int id;
	public long now;
	@JSONField(name = "seckill_name")
	public String seckillName;
	/**
	 * serviceDelSystemTime has no counterpart in SecKillListBean.ListBean and no JSON name;
	 * nothing here computes it, so it holds 0 until a setter or a matching key fills it.
	 */
	public long serviceDelSystemTime;
	public int showCountdown;

	@JSONField(name = "start_time")
	public long startTime;

	public int status;

	public long getEndTime() {
		return endTime;
	}

	public int getId() {
		return id;
	}

	public long getNow() {
		return now;
	}

	public String getSeckillName() {
		return seckillName;
	}

	public long getServiceDelSystemTime() {
		return serviceDelSystemTime;
	}

	public int getShowCountdown() {
		return showCountdown;
	}


	public long getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNow(long now) {
		this.now = now;
	}

	public void setSeckillName(String seckillName) {
		this.seckillName = seckillName;
	}

	public void setServiceDelSystemTime(long serviceDelSystemTime) {
		this.serviceDelSystemTime = serviceDelSystemTime;
	}

	public void setShowCountdown(int showCountdown) {
		this.showCountdown = showCountdown;
	}


	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
