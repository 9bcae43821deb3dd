/*
 * Holds one invite-code record as the server returns it: fastjson maps each snake_case JSON key
 * named in a @JSONField annotation onto a public field, and the invite-code screen reads the
 * values through the getters to fill its cards and its share poster.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class InviteCodeBean implements INoProguard {
    @JSONField(name = "description")
    public String description;

    @JSONField(name = "identity")
    public String identity;

    /**
     * InviteCodeActivity loads this URL as the avatar on the share poster.
     */
    @JSONField(name = "img_url")
    public String imgUrl;

    /**
     * Shown with spaces between groups, e.g. "ABCD1234" is displayed as "ABC D123 4".
     */
    @JSONField(name = "invite_code")
    public String inviteCode;

    /**
     * An integer flag, not a boolean; the invite screen compares it with 1.
     */
    @JSONField(name = "is_probation_agent")
    public int isProbationAgent;

    @JSONField(name = "merchant")
    public String merchant;

    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    public String nickname;

    /**
     * 用户类型
     */
    @JSONField(name = "user_type")
    public int userType;

    public String getDescription() {
        return description;
    }

    public String getIdentity() {
        return identity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsProbationAgent() {
        return isProbationAgent;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserType() {
        return userType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsProbationAgent(int isProbationAgent) {
        this.isProbationAgent = isProbationAgent;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * Called when a nickname edit comes back, so a poster built later uses the new name.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
