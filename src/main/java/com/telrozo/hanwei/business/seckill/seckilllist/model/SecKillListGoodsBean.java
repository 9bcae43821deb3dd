/*
 * Holds one flash-sale goods entry parsed by fastjson, with the same fields as
 * SecKillListBean.ListBean.SpuBean minus saledRatio and plus stockRatio. Every accessor passes its
 * field through unchanged except getExchangePrice, which substitutes a default for a missing
 * value. Prices stay as Strings; scores, stock and ids stay as ints; and status is a nested
 * SecKillListStatusBean.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.model;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SecKillListGoodsBean implements INoProguard {

	@JSONField(name = "activity_id")
	public int activityId;

	@JSONField(name = "activity_type")
	public String activityType;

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

	@JSONField(name = "selling_price")
	public String sellingPrice;

	@JSONField(name = "spu_id")
	public int spuId;

	/**
	 * Left null when the response has no status object, so callers check it before reading from
	 * it.
	 */
	@JSONField(name = "status")
	public SecKillListStatusBean status;

	/**
	 * Here the annotation repeats the field name; stock would be read from the same key without
	 * it.
	 */
	@JSONField(name = "stock")
	public int stock;

	@JSONField(name = "img_url")
	public String imgUrl;

	@JSONField(name = "spu_first_sku_id")
	public int spuFirstSkuId;

	@JSONField(name = "vip_price")
	public String vipPrice;// 所属vip价格

	/**
	 * stockRatio has no JSONField, so unlike its neighbours it is read under its own field
	 * name. The setter lets it be filled after parsing.
	 */
	public int stockRatio;// 库存数量百分比
	public int getActivityId() {
		return activityId;
	}

	public String getActivityType() {
		return activityType;
	}

	/**
	 * Unlike getExchangePrice, this and the other price getters give no default and can return
	 * null.
	 */
	public String getAgentPrice() {
		return agentPrice;
	}

	/**
	 * Returns "0.00" when exchangePrice is null or empty, since TextUtils.isEmpty checks both;
	 * "12.50" comes back as is. The default lives only in the getter, so the field itself stays
	 * null or empty.
	 */
	public String getExchangePrice() {
		return TextUtils.isEmpty(exchangePrice)?"0.00":exchangePrice;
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

	public int getStockRatio() {
		return stockRatio;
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

	/**
	 * Stores the value as given; nothing here keeps it within 0 to 100 or checks it against stock.
	 */
	public void setStockRatio(int stockRatio) {
		this.stockRatio = stockRatio;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}
}
