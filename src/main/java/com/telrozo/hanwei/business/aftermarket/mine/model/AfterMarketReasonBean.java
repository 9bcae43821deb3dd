/*
 * Holds the reasons returned for an after-sale type; each entry pairs a code to send back with a
 * name to show.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 售后理由列表
 */
public class AfterMarketReasonBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        /**
         * reasonCode is a String, so compare it with equals rather than ==.
         */
        @JSONField(name = "reason_code")
        public String reasonCode;
        @JSONField(name = "reason_name")
        public String reasonName;

        public String getReasonCode() {
            return reasonCode;
        }

        public String getReasonName() {
            return reasonName;
        }
    }
}
