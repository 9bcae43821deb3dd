/*
 * Holds one string, RETAIL, set and read through a single getter/setter pair.
 */
package com.telrozo.hanwei.bean;

public class PerformanceBean {
    private String RETAIL;

    public String getRETAIL() {
        return RETAIL;
    }

    public void setRETAIL(String RETAIL) {
        this.RETAIL = RETAIL;
    }
}
