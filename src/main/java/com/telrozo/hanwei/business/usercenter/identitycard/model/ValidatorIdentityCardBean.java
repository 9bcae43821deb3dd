/*
 * Holds the identity-card validation response, which
 * ValidatorIdentityCardActivity.onValidateSuccess unpacks into four result extras for the calling
 * screen.
 */
package com.telrozo.hanwei.business.usercenter.identitycard.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class ValidatorIdentityCardBean implements INoProguard {
    /**
     * The public pair goes back under public_real_name and public_real_card, and the plain pair
     * under real_name and real_card, so the card extra key is real_card rather than the JSON key
     * real_identity_card.
     */
    @JSONField(name = "public_real_name")
    public String publicRealName;
    @JSONField(name = "public_real_identity_card")
    public String publicRealIdentityCard;
    @JSONField(name = "real_identity_card")
    public String realIdentityCard;
    @JSONField(name = "real_name")
    public String realName;

    public String getPublicRealIdentityCard() {
        return publicRealIdentityCard;
    }

    public String getPublicRealName() {
        return this.publicRealName;
    }


    public String getRealIdentityCard() {
        return realIdentityCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setPublicRealIdentityCard(String publicRealIdentityCard) {
        this.publicRealIdentityCard = publicRealIdentityCard;
    }

    public void setPublicRealName(String publicRealName) {
        this.publicRealName = publicRealName;
    }

    public void setRealIdentityCard(String realIdentityCard) {
        this.realIdentityCard = realIdentityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
