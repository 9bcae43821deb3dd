/*
 * Maps the category list response; fastjson fills list, and the id and name of each entry, from
 * keys of the same names.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 首页分类: one goods sub-tab per entry.
 */
public class HomeCategoryBean implements INoProguard {
    /**
     * Stays null when the response has no list key.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public static class ListBean implements INoProguard {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "name")
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
