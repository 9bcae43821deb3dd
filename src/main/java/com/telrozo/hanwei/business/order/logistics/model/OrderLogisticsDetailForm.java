/*
 * Request body for one package's trace within an order. osl_seq, package_no and user_id are each
 * renamed by @JSONField for fastjson.
 */
package com.telrozo.hanwei.business.order.logistics.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;


/**
 * Request of /v1_order_index/getExpress: the trace of one package of an order.
 */
public class OrderLogisticsDetailForm implements INoProguard {

    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "package_no")
    public String packageNo;
    @JSONField(name = "user_id")
    public String userId;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
