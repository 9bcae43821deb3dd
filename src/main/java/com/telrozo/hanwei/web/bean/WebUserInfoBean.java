/*
 * Holds the four user values handed to the page. None is annotated, so fastjson writes each under
 * its field name.
 */
package com.telrozo.hanwei.web.bean;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * The signed-in user as the page reads it (getUserInfo).
 */
public class WebUserInfoBean implements INoProguard {

    /**
     * Stays null until set; the page then receives no token value.
     */
    public String token;
    public String avatarUrl;
    public String nickName;
    /**
     * A long, so ids beyond the int range keep their value when serialized.
     */
    public long userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
