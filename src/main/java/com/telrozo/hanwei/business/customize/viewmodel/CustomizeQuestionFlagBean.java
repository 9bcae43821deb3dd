/*
 * Unfinished questionnaires as fastjson reads them, one entry per sample, with the page that
 * continues each one.
 */
package com.telrozo.hanwei.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The questionnaires the user has not finished, one per sample, each with the page that continues it.
 */
public class CustomizeQuestionFlagBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        public String name;
        /**
         * Filled from sample_code; name and url keep their JSON names.
         */
        @JSONField(name = "sample_code")
        public String sampleCode;
        /**
         * The page that carries on this questionnaire, as a string; nothing here checks it.
         */
        public String url;

        public String getName() {
            return name;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public String getUrl() {
            return url;
        }
    }
}
