/*
 * Request body for the package list of one order. fastjson writes osl_seq and user_id under their
 * snake_case names through @JSONField.
 */
package com.telrozo.hanwei.business.order.logistics.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;


/**
 * Request of /v1_order_index/deliveryPackage: the packages of one order (user_id when a service-station user looks at a customer's order).
 */
public class OrderLogisticsListForm implements INoProguard {

    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "user_id")
    public String userId;

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
