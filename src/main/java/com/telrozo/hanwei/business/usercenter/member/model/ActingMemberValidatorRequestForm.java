/*
 * Sends one string, the member's phone number, under the key "phone" for validation.
 */
package com.telrozo.hanwei.business.usercenter.member.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Form of /v1_user_acting/validator: the phone of the member the agent acts for.
 */
public class ActingMemberValidatorRequestForm implements INoProguard {

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
