/*
 * fastjson model for an advertising response: a wrapper holding a list of entries. Each entry has
 * an id, title, image and jump URLs, a type code, a position and a frequency string. Every field
 * carries an explicit JSON key, and the entry's toString prints all seven fields.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeAdvertisingBean implements INoProguard {
    /**
     * Stays null if the response has no list key.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry. Its type arrives as a string, matching the text form of TYPE_ADVERTISING.
     */
    public static class ListBean implements INoProguard {
        /**
         * 901 				广告页
         */
        public static String TYPE_ADVERTISING = "901";

        @JSONField(name = "id")
        public int id;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        @JSONField(name = "type")
        public String type;
        /**
         * Numeric fields stay 0 when the JSON omits them, so a real 0 cannot be told apart from a
         * missing key.
         */
        @JSONField(name = "position")
        public int position;
        /**
         * Kept as raw text; nothing here parses it.
         */
        @JSONField(name = "frequency")
        public String frequency;

        public String getFrequency() {
            return frequency;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and numbers are not. A null string prints as
            // 'null', still inside the quotes.
            return "ListBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    ", type='" + type + '\'' +
                    ", position=" + position +
                    ", frequency='" + frequency + '\'' +
                    '}';
        }
    }
}
