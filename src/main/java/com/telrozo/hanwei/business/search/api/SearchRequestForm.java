/*
 * Carries the text typed in the search box to the suggestion request; fastjson writes keyWord
 * under the JSON name key_word.
 */
package com.telrozo.hanwei.business.search.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The text typed in the search box, sent for suggestions.
 */
public class SearchRequestForm implements INoProguard {
    @JSONField(name = "key_word")
    public String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
