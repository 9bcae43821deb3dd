/*
 * Response model for the marketing-type options, one ListBean per option, parsed by fastjson using
 * the field names as keys.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * Marketing types offered by the order list filter popup (/v1_dict_index/getMarketingTypeForSearch).
 */
public class OrderSelectBean implements INoProguard {

    /**
     * Null when the response has no list key.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One option: code is the marketing type sent with the list query, value the text shown, and
     * type "is_stride" marks the cross-border option.
     */
    public static class ListBean implements INoProguard {

        public String code;
        public String value;
        public String type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
