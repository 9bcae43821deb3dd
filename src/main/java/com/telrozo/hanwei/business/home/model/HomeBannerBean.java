/*
 * Maps the slide list response: a list of slides, each with an id, a title, an image url and the
 * url opened on tap. Fastjson fills the public fields by their JSON names.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 轮播图 (/v1_index_index/slides)
 */
public class HomeBannerBean implements INoProguard {
    /**
     * Stays null when the response has no list key, so it must be checked before iterating.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    /**
     * Static, so fastjson can create entries without a HomeBannerBean instance; the accessors only
     * read and write the public fields.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "img_url")
        public String imgUrl;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
