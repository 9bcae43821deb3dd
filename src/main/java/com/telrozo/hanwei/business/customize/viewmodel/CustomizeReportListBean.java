/*
 * People who have customisation reports, each paired with the sample code that an order for that
 * person carries.
 */
package com.telrozo.hanwei.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The people a user has customisation reports for, each with the sample code an order for them
 * carries.
 */
public class CustomizeReportListBean implements INoProguard {
    /**
     * It stays null when the JSON has no list.
     */
    public List<UserListBean> list;

    public List<UserListBean> getList() {
        return list;
    }

    public void setList(List<UserListBean> list) {
        this.list = list;
    }

    public static class UserListBean implements INoProguard {
        public String name;
        /**
         * Read from and written under sample_code; name keeps its own key.
         */
        @JSONField(name = "sample_code")
        public String sampleCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }
    }
}
