package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put in a Bundle or Intent. Every field is an int or a
 * String, and both serialize without extra work.
 */
public class UserInfoGiftBean implements INoProguard, Serializable {

    /**
     * Held as an int, so only whole amounts fit.
     */
    @b_2(name = "gift_money")
    public int giftMoney;
    @b_2(name = "gift_content")
    public String giftContent;
    @b_2(name = "expired_hint")
    public String expiredHint;
    @b_2(name = "rule_defeng")
    public String ruleDefeng;
    @b_2(name = "is_show_alert")
    public int isShowAlert;

    public int getIsShowAlert() {
        return isShowAlert;
    }

    public void setIsShowAlert(int isShowAlert) {
        this.isShowAlert = isShowAlert;
    }

    public String getExpiredHint() {
        return expiredHint;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public int getGiftMoney() {
        return giftMoney;
    }

    public String getRuleDefeng() {
        return ruleDefeng;
    }

    public void setExpiredHint(String expiredHint) {
        this.expiredHint = expiredHint;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftMoney(int giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setRuleDefeng(String ruleDefeng) {
        this.ruleDefeng = ruleDefeng;
    }
}
