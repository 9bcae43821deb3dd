/*
 * Request for ChargeViewModel.preparePay; ChargeActivity sets only payType and amount, so the
 * token, ext, openid and app fields stay null.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class ReqPreparePayForm implements INoProguard {
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "pay_type")
    public String payType;

    @JSONField(name = "ext")
    public String ext;
    @JSONField(name = "openid")
    public String openid;
    /**
     * The wire keys contain hyphens, which Java field names cannot, so JSONField maps app-platform
     * and app-type onto appplatform and apptype.
     */
    @JSONField(name = "app-platform")
    public String appplatform;
    @JSONField(name = "app-type")
    public String apptype;
    /**
     * The amount is in hundredths of a yuan: ChargeActivity sends amountYuan * 100, so 50 yuan
     * goes out as 5000.
     */
    @JSONField(name = "amount")
    public long amount;


    public long getAmount() {
        return amount;
    }

    public String getAppplatform() {
        return appplatform;
    }

    public String getApptype() {
        return apptype;
    }

    public String getExt() {
        return ext;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPayType() {
        return payType;
    }

    public String getToken() {
        return token;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAppplatform(String appplatform) {
        this.appplatform = appplatform;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
