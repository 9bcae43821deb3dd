/*
 * Decodes one page of a customer list from JSON with fastjson: total, page and pageSize describe
 * the page, and list holds one ListBean per customer. Each customer carries day, image URL,
 * nickname, phone and user id, all kept as strings. The class is not Parcelable and has no
 * behavior beyond accessors and toString.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StoreCustomerListBean implements INoProguard {

    /**
     * total
     */
    @JSONField(name = "total")
    public int total;
    /**
     * list
     */
    @JSONField(name = "list")
    public List<ListBean> list;
    /**
     * pageSize
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * page
     */
    @JSONField(name = "page")
    public int page;


    /**
     * Null when the response has no list key. The getter returns the field itself, not a copy, so
     * changes a caller makes to the list also change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Shows list, total, page and pageSize in that order, and renders each entry through
     * ListBean's own toString.
     */
    @Override
    public String toString() {
        return "CustomerListBean{" +
                "list=" + list +
                ", total=" + total +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }

    public static class ListBean implements INoProguard {

        /**
         * day
         */
        @JSONField(name = "day")
        public String day;
        /**
         * img_url
         */
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * nickname
         */
        @JSONField(name = "nickname")
        public String nickname;
        /**
         * phone
         */
        @JSONField(name = "phone")
        public String phone;
        /**
         * user_id
         */
        @JSONField(name = "user_id")
        public String userId;

        public String getDay() {
            return day;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Prints every field; each is wrapped in single quotes except day, which is printed bare.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    ", userId='" + userId + '\'' +
                    ", day=" + day +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }
}
