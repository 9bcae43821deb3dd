/*
 * Gift details with five fields that fastjson maps to snake_case keys, including a money amount
 * and an is_show_alert flag, both held as int rather than a decimal or boolean type. It also
 * implements Serializable, which lets it go through Java serialization, for example as a Bundle
 * extra. All of its fields are either an int or a String, and both are serializable.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing fields changes it, and copies serialized earlier will no longer read back.
 */
public class UserInfoGiftBean implements INoProguard, Serializable {

    @JSONField(name = "gift_money")
    public int giftMoney;
    @JSONField(name = "gift_content")
    public String giftContent;
    @JSONField(name = "expired_hint")
    public String expiredHint;
    @JSONField(name = "rule_defeng")
    public String ruleDefeng;
    @JSONField(name = "is_show_alert")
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
