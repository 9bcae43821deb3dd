/*
 * Holds the usable points balance that is parsed from pay_points_usable.
 */
package com.telrozo.hanwei.business.usercenter.point.mypoint.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user's points as payPoints answers them: the usable balance, as text.
 */
public class MyPointBean implements INoProguard {

    /**
     * Kept as text, so the caller formats it; MyPointActivity passes it to
     * ServiceFactory.formatAmount.
     */
    @JSONField(name = "pay_points_usable")
    public String payPointsUsable;

    public String getPayPointsUsable() {
        return payPointsUsable;
    }

    public void setPayPointsUsable(String payPointsUsable) {
        this.payPointsUsable = payPointsUsable;
    }
}
