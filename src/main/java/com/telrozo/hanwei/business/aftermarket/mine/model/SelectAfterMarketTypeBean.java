/*
 * Lists the after-sale types offered for an order; each entry has an int code, a value to show and
 * a remark.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 可选的售后类型: code 1/5 refund only, 2 return and refund, 3 resend; parent_code names the
 * reason list of the type.
 */
public class SelectAfterMarketTypeBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        public int code;
        public String value;
        public String remark;
        /**
         * parentCode is a String, while code is an int; parentCode is what names the reason list
         * of the chosen type.
         */
        @JSONField(name = "parent_code")
        public String parentCode;

        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public String getRemark() {
            return remark;
        }

        public String getParentCode() {
            return parentCode;
        }
    }
}
