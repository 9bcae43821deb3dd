/*
 * Pairs two balance records of the same PointTotalBean shape, one for points and one for
 * commission. Either one is null until it is set, and serializing this bean depends on
 * PointTotalBean also being Serializable.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

public class PointsTotalBean implements Serializable {

    private PointTotalBean pointTotal;
    private PointTotalBean commissionTotal;

    public PointTotalBean getPointTotal() {
        return pointTotal;
    }

    public void setPointTotal(PointTotalBean pointTotal) {
        this.pointTotal = pointTotal;
    }

    public PointTotalBean getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(PointTotalBean commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

}
