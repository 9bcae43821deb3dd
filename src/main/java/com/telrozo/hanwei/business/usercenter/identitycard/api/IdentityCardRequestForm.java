/*
 * Carries the name and ID-card number typed into ValidatorIdentityCardActivity, which fills it on
 * each save tap and passes it to IdentityCardViewModel.validateIdentityCard.
 */
package com.telrozo.hanwei.business.usercenter.identitycard.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class IdentityCardRequestForm implements INoProguard {
    /**
     * The JSONField names are the wire keys, so renaming the Java fields leaves the payload
     * unchanged.
     */
    @JSONField(name = "real_name")
    public String realName;
    @JSONField(name = "real_identity_card")
    public String realIdentityCard;


    public String getRealIdentityCard() {
        return realIdentityCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealIdentityCard(String realIdentityCard) {
        this.realIdentityCard = realIdentityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
