/*
 * Holds savings totals parsed from JSON by fastjson: day, month and year totals mapped from
 * snake_case keys, plus an overall total. Every amount stays a string, and EconomizeActivity
 * passes each one to ServiceFactory.formatAmount.
 */
package com.telrozo.hanwei.business.usercenter.economize.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class EconomizeBean implements INoProguard {

    /**
     * Has no JSONField annotation, so it binds to the key "total" by its field name.
     */
    public String total;

    @JSONField(name = "day_total")
    public String dayTotal;

    @JSONField(name = "month_total")
    public String monthTotal;

    @JSONField(name = "year_total")
    public String yearTotal;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getMonthTotal() {
        return monthTotal;
    }

    public void setMonthTotal(String monthTotal) {
        this.monthTotal = monthTotal;
    }

    public String getYearTotal() {
        return yearTotal;
    }

    public void setYearTotal(String yearTotal) {
        this.yearTotal = yearTotal;
    }
}
