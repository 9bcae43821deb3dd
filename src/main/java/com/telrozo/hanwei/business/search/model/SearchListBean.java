/*
 * Receives the keyword suggestions for the text typed so far as a list of SearchBean, each holding
 * one suggested word that fastjson reads from key_word. SearchRequestForm sends the typed text
 * under that same JSON name.
 */
package com.telrozo.hanwei.business.search.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The keyword suggestions for the text typed so far (/v1_goods_search/keyWordSearch).
 */
public class SearchListBean implements INoProguard {
    /**
     * Null when the reply carries no list field.
     */
    public List<SearchBean> list;

    public List<SearchBean> getList() {
        return list;
    }

    public void setList(List<SearchBean> list) {
        this.list = list;
    }

    public static class SearchBean implements INoProguard {
        @JSONField(name = "key_word")
        public String keyWord;

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }
}
