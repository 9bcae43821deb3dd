/*
 * Live notices of one month as fastjson reads them: a picture and a colour for the whole calendar,
 * plus the days that carry a notice.
 */
package com.telrozo.hanwei.business.brand.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The live notices of a month: the calendar picture and colour, and the days with a notice.
 */
public class NoticeListBean implements INoProguard {
    /**
     * The colour is a string as sent, and nothing here parses it.
     */
    public String color;
    public String img;
    public List<ListBean> list;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A day of the month (d) with a live notice.
     */
    public static class ListBean implements INoProguard {
        /**
         * The notice id; LiveDateBean.id holds the same kind of id, with 0 meaning none.
         */
        public int id;
        /**
         * d is a String while LiveDateBean.date is an int, so a caller matching the two must
         * convert one of them.
         */
        public String d;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }
    }
}
