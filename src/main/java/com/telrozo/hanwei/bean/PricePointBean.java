/*
 * Carries four float figures for one price: what points and what commission can each offset, and
 * the most of each that may be used. Values are stored exactly as given, with no validation and no
 * value worked out from another.
 */
package com.telrozo.hanwei.bean;

public class PricePointBean {
    // 云豆可抵多少钱
    private float pointDeductionPrice;

    // 佣金可抵多少钱
    private float commissionDeductionPrice;
    // 可以使用多少云豆
    private float maxUsingPoint;
    // 可以使用多少佣金
    private float maxUsingCommission;

    /**
     * A float keeps only about seven significant digits, so money values round; for example 0.1f
     * is stored as 0.100000001490116.
     */
    public float getMaxUsingPoint() {
        return maxUsingPoint;
    }

    public void setMaxUsingPoint(float maxUsingPoint) {
        this.maxUsingPoint = maxUsingPoint;
    }

    public float getMaxUsingCommission() {
        return maxUsingCommission;
    }

    public void setMaxUsingCommission(float maxUsingCommission) {
        this.maxUsingCommission = maxUsingCommission;
    }

    public float getPointDeductionPrice() {
        return pointDeductionPrice;
    }

    public void setPointDeductionPrice(float pointDeductionPrice) {
        this.pointDeductionPrice = pointDeductionPrice;
    }

    public float getCommissionDeductionPrice() {
        return commissionDeductionPrice;
    }

    public void setCommissionDeductionPrice(float commissionDeductionPrice) {
        this.commissionDeductionPrice = commissionDeductionPrice;
    }

}
