/*
 * Sends one string, the new invite-card nickname, under the key "nickname".
 */
package com.telrozo.hanwei.business.usercenter.invitecode.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Form of /v1_user_my/setNickname: the nickname shown on the invite card.
 */
public class SetInviteNickNameRequestForm implements INoProguard {

    public String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
