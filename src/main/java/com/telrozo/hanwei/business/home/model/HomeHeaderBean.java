/*
 * Models the home page header as a flat set of JSON-mapped fields: display strings, an image URL,
 * a week label and a numeric current time. Each @JSONField maps a snake_case key onto a camelCase
 * field, and the accessors only read and write those fields.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeHeaderBean implements INoProguard{
    @JSONField(name = "header_word")
    public String headerWord;
    @JSONField(name = "img_url")
    public String imgUrl;
    @JSONField(name = "current_week")
    public String currentWeek;
    @JSONField(name = "search_word")
    public String searchWord;
    @JSONField(name = "foot_word")
    public String footWord;
    /**
     * current_time is a long and current_week a separate String, so nothing here derives the week
     * label from the time.
     */
    @JSONField(name = "current_time")
    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public String getFootWord() {
        return footWord;
    }

    public String getHeaderWord() {
        return headerWord;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setFootWord(String footWord) {
        this.footWord = footWord;
    }

    public void setHeaderWord(String headerWord) {
        this.headerWord = headerWord;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
