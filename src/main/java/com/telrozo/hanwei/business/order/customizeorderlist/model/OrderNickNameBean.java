/*
 * Holds a single orderName string, bound to the JSON key "orderName" as spelled, which stays null
 * when that key is absent.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class OrderNickNameBean implements INoProguard {

    public String orderName;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
