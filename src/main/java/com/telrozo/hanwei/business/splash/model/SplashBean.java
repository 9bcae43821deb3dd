/*
 * Holds one splash-screen campaign read from JSON, with each @JSONField mapping a snake_case key
 * onto a field. SplashActivity parses a saved copy of it and shows the campaign only while the
 * current time lies in [startTime, endTime]. It finds the cached image through downLoadTime and
 * drives the countdown, skip label and click-through from the remaining fields.
 */
package com.telrozo.hanwei.business.splash.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class SplashBean implements INoProguard {

    public int id;

    public String title;

    @JSONField(name = "img_url")
    public String imgUrl;

    @JSONField(name = "full_img_url")
    public String fullImgUrl;

    /**
     * startTime and endTime bound a window that is checked against ServiceFactory.getCurrentTime(),
     * both ends inclusive.
     */
    @JSONField(name = "start_time")
    public long startTime;

    @JSONField(name = "end_time")
    public long endTime;

    /**
     * SplashActivity shows a countdown only when this is above 0; at 0 or below it goes straight
     * to the main screen.
     */
    @JSONField(name = "count_down")
    public int countDown;

    /**
     * Only the value 1 turns the countdown into a tappable skip label; any other value shows a
     * bare number.
     */
    @JSONField(name = "skip_count_down")
    public int skipCountDown;

    /**
     * When non-empty, tapping the splash image opens this URL.
     */
    @JSONField(name = "jump_url")
    public String jumpUrl;

    public long downLoadTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFullImgUrl() {
        return fullImgUrl;
    }

    public void setFullImgUrl(String fullImgUrl) {
        this.fullImgUrl = fullImgUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getSkipCountDown() {
        return skipCountDown;
    }

    public void setSkipCountDown(int skipCountDown) {
        this.skipCountDown = skipCountDown;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }
}
