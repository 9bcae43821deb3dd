/*
 * Holds tab counts: beginIn from begin_in, ongoing from ongoing, and running read under its own
 * name as a separate value; each stays 0 when its key is absent from the response.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SecKillListTabCountBean implements INoProguard {

	@JSONField(name = "begin_in")
	public int beginIn;//即将开始

	@JSONField(name = "ongoing")
	public int ongoing;//进行中

	public int running;

	public int getBeginIn() {
		return beginIn;
	}

	public int getOngoing() {
		return ongoing;
	}

	public int getRunning() {
		return running;
	}

	public void setBeginIn(int beginIn) {
		this.beginIn = beginIn;
	}

	public void setOngoing(int ongoing) {
		this.ongoing = ongoing;
	}

	public void setRunning(int running) {
		this.running = running;
	}
}
