/*
 * Holds the hot keywords returned for the search page: the outer bean wraps a list of entries,
 * each with a key, a word to show and a colour. No field has a JSONField name, so fastjson maps
 * each one by its own name.
 */
package com.telrozo.hanwei.business.search.model;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The hot keywords of the search page (/v1_goods_search/hotKeyWordList).
 */
public class SearchHotKeywordListBean implements INoProguard {
    /**
     * Null when the reply has no list field, so callers check for null before reading it.
     */
    public List<SearchHotKeywordBean> list;

    public List<SearchHotKeywordBean> getList() {
        return list;
    }

    public void setList(List<SearchHotKeywordBean> list) {
        this.list = list;
    }

    /**
     * One hot keyword: key is its id (sent back as kw_id_key), value the word shown, color an
     * optional "#RRGGBB" text colour.
     */
    public static class SearchHotKeywordBean implements INoProguard {
        public String key;
        public String value;
        public String color;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
