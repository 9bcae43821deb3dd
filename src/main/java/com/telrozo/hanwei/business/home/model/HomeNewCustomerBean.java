/*
 * Wraps a list of entries, each with an active code, an active type, an icon, a jump URL and a
 * title. @JSONField maps the snake_case keys, the other fields match keys of the same name, and
 * the accessors only read and write them.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeNewCustomerBean implements INoProguard {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * It has the same five fields as HomeMarketBean.ListBeanX, but no nested goods list.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "active_code")
        public String activeCode;
        @JSONField(name = "active_type")
        public String activeType;

        /**
         * icon and title have no annotation, so each matches a key of its own name.
         */
        public String icon;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        public String title;

        public String getActiveCode() {
            return activeCode;
        }

        public void setActiveCode(String activeCode) {
            this.activeCode = activeCode;
        }

        public String getActiveType() {
            return activeType;
        }

        public void setActiveType(String activeType) {
            this.activeType = activeType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
