/*
 * Models one page of a flash-sale list response as fastjson reads it: paging figures, a list of
 * sessions, and under each session its list of goods. Keys are snake_case and are mapped to
 * camelCase fields with JSONField; fields without it, such as id, now and stock, match their key
 * by field name. The classes only hold data, with no checks or derived values, so a key missing
 * from the response leaves its field at the Java default: null for lists, strings and objects, and
 * 0 for numbers.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SecKillListBean implements INoProguard {

	/**
	 * Stays null when the response has no list key, so callers check it before iterating.
	 */
	public List<ListBean> list;
	public int page;
	/**
	 * Kept as a String while page and total are ints, so it is returned as text.
	 */
	@JSONField(name = "page_size")
	public String pageSize;
	public int total;


	public List<ListBean> getList() {
		return list;
	}

	public int getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * One session: its name, its start and end times, a now value, two show_ settings held as
	 * ints, and the goods sold in it.
	 */
	public static class ListBean implements INoProguard {

		@JSONField(name = "end_time")
		public long endTime;
		public int id;
		/**
		 * now, startTime and endTime are longs stored as received; no unit conversion or
		 * comparison is done here.
		 */
		public long now;

		@JSONField(name = "seckill_name")
		public String seckillName;
		@JSONField(name = "show_countdown")
		public int showCountdown;
		@JSONField(name = "show_stock_bar")
		public int showStockBar;

		/**
		 * Null when the session has no spu key; an empty JSON array gives an empty list instead.
		 */
		public List<SpuBean> spu;

		@JSONField(name = "start_time")
		public long startTime;

		/**
		 * The annotation name equals the field name, so status would be read from the same key
		 * without it.
		 */
		@JSONField(name = "status")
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

		public int getShowCountdown() {
			return showCountdown;
		}

		public int getShowStockBar() {
			return showStockBar;
		}

		public List<SpuBean> getSpu() {
			return spu;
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

		public void setShowCountdown(int showCountdown) {
			this.showCountdown = showCountdown;
		}

		public void setShowStockBar(int showStockBar) {
			this.showStockBar = showStockBar;
		}

		public void setSpu(List<SpuBean> spu) {
			this.spu = spu;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		/**
		 * 秒杀商品列表的商品
		 */
		public static class SpuBean implements INoProguard {

			/**
			 * A goods entry inside a session, with the same keys as SecKillListGoodsBean except
			 * that it carries saled_ratio and lacks stockRatio; its getExchangePrice returns the
			 * raw value with no default.
			 */
			@JSONField(name = "activity_id")
			public int activityId;
			@JSONField(name = "activity_type")
			public String activityType;
			/**
			 * Prices are Strings, so their decimal text is kept as sent with no floating-point
			 * rounding; any of them may be null.
			 */
			@JSONField(name = "agent_price")
			public String agentPrice;
			@JSONField(name = "exchange_price")
			public String exchangePrice;
			@JSONField(name = "exchange_score")
			public int exchangeScore;
			@JSONField(name = "goods_name")
			public String goodsName;
			@JSONField(name = "marking_price")
			public String markingPrice;
			/**
			 * saledRatio is read from saled_ratio as an int; nothing here limits its range.
			 */
			@JSONField(name = "saled_ratio")
			public int saledRatio;
			@JSONField(name = "selling_price")
			public String sellingPrice;
			@JSONField(name = "spu_id")
			public int spuId;

			/**
			 * A nested object, not a code, read with SecKillListStatusBean's own mapping.
			 */
			public SecKillListStatusBean status;

			@JSONField(name = "vip_price")
			public String vipPrice;// 所属vip价格
			public int stock;
			@JSONField(name = "img_url")
			public String imgUrl;
			@JSONField(name = "spu_first_sku_id")
			public int spuFirstSkuId;

			public int getActivityId() {
				return activityId;
			}

			public String getActivityType() {
				return activityType;
			}

			public String getAgentPrice() {
				return agentPrice;
			}

			public String getExchangePrice() {
				return exchangePrice;
			}

			public int getExchangeScore() {
				return exchangeScore;
			}

			public String getGoodsName() {
				return goodsName;
			}

			public String getImgUrl() {
				return imgUrl;
			}

			public String getMarkingPrice() {
				return markingPrice;
			}

			public int getSaledRatio() {
				return saledRatio;
			}

			public String getSellingPrice() {
				return sellingPrice;
			}

			public int getSpuFirstSkuId() {
				return spuFirstSkuId;
			}

			public int getSpuId() {
				return spuId;
			}

			public SecKillListStatusBean getStatus() {
				return status;
			}


			public int getStock() {
				return stock;
			}

			public String getVipPrice() {
				return vipPrice;
			}

			public void setActivityId(int activityId) {
				this.activityId = activityId;
			}

			public void setActivityType(String activityType) {
				this.activityType = activityType;
			}

			public void setAgentPrice(String agentPrice) {
				this.agentPrice = agentPrice;
			}

			public void setExchangePrice(String exchangePrice) {
				this.exchangePrice = exchangePrice;
			}

			public void setExchangeScore(int exchangeScore) {
				this.exchangeScore = exchangeScore;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public void setImgUrl(String imgUrl) {
				this.imgUrl = imgUrl;
			}

			public void setMarkingPrice(String markingPrice) {
				this.markingPrice = markingPrice;
			}

			public void setSaledRatio(int saledRatio) {
				this.saledRatio = saledRatio;
			}

			public void setSellingPrice(String sellingPrice) {
				this.sellingPrice = sellingPrice;
			}

			public void setSpuFirstSkuId(int spuFirstSkuId) {
				this.spuFirstSkuId = spuFirstSkuId;
			}

			public void setSpuId(int spuId) {
				this.spuId = spuId;
			}

			public void setStatus(SecKillListStatusBean status) {
				this.status = status;
			}

			public void setStock(int stock) {
				this.stock = stock;
			}

			public void setVipPrice(String vipPrice) {
				this.vipPrice = vipPrice;
			}
		}
	}
}
