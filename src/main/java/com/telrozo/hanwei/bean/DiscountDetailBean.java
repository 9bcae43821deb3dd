/*
 * Holds three float values under the upper-case names GROUPON, INSIDE_BUY and CUT_DOWN, with
 * accessors named to match. It implements neither Serializable nor Parcelable.
 */
package com.telrozo.hanwei.bean;

public class DiscountDetailBean {
    private float GROUPON;
    private float INSIDE_BUY;
    private float CUT_DOWN;

    public float getGROUPON() {
        return GROUPON;
    }

    public void setGROUPON(float GROUPON) {
        this.GROUPON = GROUPON;
    }

    public float getINSIDE_BUY() {
        return INSIDE_BUY;
    }

    public void setINSIDE_BUY(float INSIDE_BUY) {
        this.INSIDE_BUY = INSIDE_BUY;
    }

    public float getCUT_DOWN() {
        return CUT_DOWN;
    }

    public void setCUT_DOWN(float CUT_DOWN) {
        this.CUT_DOWN = CUT_DOWN;
    }
}
