/*
 * Wraps the list decoded for the bargain message carousel, one ListBean per entry, with each field
 * read under its own name or its @JSONField key.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * 描述：助力轮播
 */
public class BargainMessageListBean implements INoProguard {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements INoProguard {

        public String nickname;
        public int now;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "bargain_time")
        public int bargainTime;

        public String getNickname() {
            return nickname;
        }

        public int getNow() {
            return now;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getBargainTime() {
            return bargainTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNow(int now) {
            this.now = now;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setBargainTime(int bargainTime) {
            this.bargainTime = bargainTime;
        }
    }
}
