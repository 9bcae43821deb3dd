/*
 * One page of the WeChat live rooms as fastjson reads it. The snake_case keys are mapped onto
 * camelCase fields, and the rooms are nested as ListBean items.
 */
package com.telrozo.hanwei.business.brand.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveListBean implements INoProguard {
    /**
     * Kept apart from list, so list.size() gives only the rooms on this page, and total may be
     * larger.
     */
    public int total;
    /**
     * Stays null when the JSON carries no list; nothing here puts an empty list in its place.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One live room: live_status 101 live, 102 not started, 103 ended, 105 paused; page_url is the
     * mini-program page that shows it.
     */
    public static class ListBean implements INoProguard {
        /**
         * Held as long, the same as the two times, so large ids are not cut down to int.
         */
        public long roomid;
        public String name;
        @JSONField(name = "feeds_img")
        public String feedsImg;
        /**
         * start_time and end_time are stored as the JSON gives them; no unit conversion happens
         * here.
         */
        @JSONField(name = "start_time")
        public long startTime;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "live_status")
        public int liveStatus;
        /**
         * Kept as a plain string; opening it is left to the caller.
         */
        @JSONField(name = "page_url")
        public String pageUrl;

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFeedsImg() {
            return feedsImg;
        }

        public void setFeedsImg(String feedsImg) {
            this.feedsImg = feedsImg;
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

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }
    }
}
