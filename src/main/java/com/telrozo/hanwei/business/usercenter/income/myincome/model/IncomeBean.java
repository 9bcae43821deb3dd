/*
 * Holds seven credit figures and hint texts parsed from JSON by fastjson, each bound to a
 * snake_case key through @JSONField. Every value is kept as the String received, and no numeric
 * parsing or checking happens here. A key missing from the JSON leaves its field null.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class IncomeBean implements INoProguard {
    @JSONField(name = "cz_credit")
    public String czCredit;
    @JSONField(name = "total_credit")
    public String totalCredit;
    /**
     * The field and its accessors are named usableredit, but parsing follows the annotation, so
     * the JSON key usable_credit fills it whatever the Java name is.
     */
    @JSONField(name = "usable_credit")
    public String usableredit;
    @JSONField(name = "about_expired_credit")
    public String aboutExpiredCredit;
    @JSONField(name = "expired_hint")
    public String expiredHint;
    @JSONField(name = "history_credit_show")
    public String historyCreditShow;
    /**
     * Stored as received; any arithmetic on it needs the caller to parse the string first.
     */
    @JSONField(name = "withdrawable_credit")
    public String withdrawableCredit;

    public String getWithdrawableCredit() {
        return withdrawableCredit;
    }

    public void setWithdrawableCredit(String withdrawableCredit) {
        this.withdrawableCredit = withdrawableCredit;
    }

    public String getHistoryCreditShow() {
        return historyCreditShow;
    }

    public void setHistoryCreditShow(String historyCreditShow) {
        this.historyCreditShow = historyCreditShow;
    }

    public String getCzCredit() {
        return czCredit;
    }

    public void setCzCredit(String czCredit) {
        this.czCredit = czCredit;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getUsableredit() {
        return usableredit;
    }

    public void setUsableredit(String usableredit) {
        this.usableredit = usableredit;
    }

    public String getAboutExpiredCredit() {
        return aboutExpiredCredit;
    }

    public void setAboutExpiredCredit(String aboutExpiredCredit) {
        this.aboutExpiredCredit = aboutExpiredCredit;
    }

    public String getExpiredHint() {
        return expiredHint;
    }

    public void setExpiredHint(String expiredHint) {
        this.expiredHint = expiredHint;
    }
}
