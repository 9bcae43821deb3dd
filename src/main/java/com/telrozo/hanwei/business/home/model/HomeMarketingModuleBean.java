/*
 * Models a list of marketing module entries mapped from JSON. Each entry has an activity type, an
 * icon, an id, a jump URL, a position, an rk icon, a countdown flag and two titles. The outer bean
 * only wraps the list and supplies a toString, while the entries are plain fields with getters and
 * setters.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeMarketingModuleBean implements INoProguard {

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The field is declared after its accessors, which Java allows. It has no annotation, so it
     * matches the key list.
     */
    public List<ListBean> list;

    @Override
    public String toString() {
        // The concatenation calls List.toString on list. ListBean does not override toString, so
        // each entry prints as its class name and hash code, and a null list prints as null.
        return "HomeMarketingModuleBean{" +
                "list=" + list +
                '}';
    }

    public static class ListBean implements INoProguard{
        @JSONField(name = "activity_type") public String activityType;
        public String icon;
        /**
         * id is a String here, unlike the numeric goods ids in the other beans in this package.
         */
        public String id;
        @JSONField(name = "jump_url") public String jumpUrl;
        /**
         * position defaults to 0 when the key is missing, and nothing in this class orders the
         * list by it.
         */
        public int position;
        @JSONField(name = "rk_icon") public String rkIcon;
        /**
         * show_countdown is kept as an int rather than a boolean.
         */
        @JSONField(name = "show_countdown") public int showCountdown;
        @JSONField(name = "special_title") public String specialTitle;
        public String title;

        public String getActivityType() {
            return activityType;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getPosition() {
            return position;
        }

        public String getRkIcon() {
            return rkIcon;
        }

        public int getShowCountdown() {
            return showCountdown;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRkIcon(String rkIcon) {
            this.rkIcon = rkIcon;
        }

        public void setShowCountdown(int showCountdown) {
            this.showCountdown = showCountdown;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
