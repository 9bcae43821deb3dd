/*
 * Maps the navigation icon response as a two-level tree. Each block (ListBean) has an id, a title
 * and a sub_list of icons (SubListBean), and each icon has its own id, title, icon url and jump
 * url. Every level implements Serializable, so the whole tree can be put into an Intent or Bundle.
 * If one level dropped Serializable, writing the tree would throw NotSerializableException.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 首页导航图标: each entry holds the icons of one block, shown in rows of up to three.
 */
public class HomeIconBean implements INoProguard, Serializable {
    /**
     * No serialVersionUID is declared at any level, so the runtime derives one from each class's
     * shape, and changing the fields changes it.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public static class ListBean implements INoProguard, Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "title")
        public String title;
        /**
         * Maps the snake-case key sub_list; stays null when a block has no such key.
         */
        @JSONField(name = "sub_list")
        public List<SubListBean> subList;

        public static class SubListBean implements INoProguard, Serializable {
            @JSONField(name = "id")
            public int id;
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "icon_url")
            public String iconUrl;
            @JSONField(name = "jump_url")
            public String jumpUrl;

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

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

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

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
