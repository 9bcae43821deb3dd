/*
 * Holds one record whose fastjson annotations map snake_case JSON keys onto camelCase fields: an
 * int id, a name and a link, three image strings and three int times. Every field is public and
 * also has a plain getter and setter. Data can be filled by fastjson, by a caller or by direct
 * field access, with no checks or derived values in between.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityBannerBean implements INoProguard {

    @JSONField(name = "hall_id")
    public int hallId;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "link")
    public String link;
    /**
     * The three image fields are independent strings; nothing here picks one over another or
     * checks for null, so a missing key simply leaves that field null.
     */
    @JSONField(name = "index_float_img")
    public String indexFloatImg;
    @JSONField(name = "index_banner_img")
    public String indexBannerImg;
    @JSONField(name = "pay_banner_img")
    public String payBannerImg;
    @JSONField(name = "goods_detail_banner_img")
    public String goodsDetailBannerImg;
    /**
     * startTime, endTime and currentTime stay separate ints exactly as parsed; nothing here
     * compares them, and an absent key leaves its value at 0.
     */
    @JSONField(name = "start_time")
    public int startTime;
    @JSONField(name = "end_time")
    public int endTime;
    @JSONField(name = "current_time")
    public int currentTime;

    public int getCurrentTime() {
        return currentTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getGoodsDetailBannerImg() {
        return goodsDetailBannerImg;
    }

    public int getHallId() {
        return hallId;
    }

    public String getIndexBannerImg() {
        return indexBannerImg;
    }

    public String getIndexFloatImg() {
        return indexFloatImg;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPayBannerImg() {
        return payBannerImg;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGoodsDetailBannerImg(String goodsDetailBannerImg) {
        this.goodsDetailBannerImg = goodsDetailBannerImg;
    }

    public void setHallId(int hallId) {
        this.hallId = hallId;
    }

    public void setIndexBannerImg(String indexBannerImg) {
        this.indexBannerImg = indexBannerImg;
    }

    public void setIndexFloatImg(String indexFloatImg) {
        this.indexFloatImg = indexFloatImg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayBannerImg(String payBannerImg) {
        this.payBannerImg = payBannerImg;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
