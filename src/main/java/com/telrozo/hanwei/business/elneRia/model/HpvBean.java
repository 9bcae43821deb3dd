package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Wraps one list of ListBean entries. The Java field name listBean differs from its JSONField name
 * "list".
 */
public class HpvBean implements INoProguard {
    @JSONField(name = "list")
    public List<ListBean> listBean;

    public void setListBean(List<ListBean> listBean) {
        this.listBean = listBean;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it show in this
     * bean.
     */
    public List<ListBean> getListBean() {
        return listBean;
    }

    /**
     * Has the same fields and JSONField names as HpvListBean, but the two are separate types. Nothing
     * here converts one into the other.
     */
    public static class ListBean implements INoProguard{

        @JSONField(name = "bind_mobile")
        public String bindMobile;
        @JSONField(name = "bind_name")
        public String bindName;
        @JSONField(name = "bind_user_id")
        public int bindUserId;
        /**
         * id alone carries no JSONField name.
         */
        public int id;
        @JSONField(name = "report_status")
        public int reportStatus;

        public String getBindMobile() {
            return bindMobile;
        }

        public String getBindName() {
            return bindName;
        }

        public int getBindUserId() {
            return bindUserId;
        }

        public int getId() {
            return id;
        }

        public int getReportStatus() {
            return reportStatus;
        }

        public void setBindMobile(String bindMobile) {
            this.bindMobile = bindMobile;
        }

        public void setBindName(String bindName) {
            this.bindName = bindName;
        }

        public void setBindUserId(int bindUserId) {
            this.bindUserId = bindUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReportStatus(int reportStatus) {
            this.reportStatus = reportStatus;
        }
    }

}
