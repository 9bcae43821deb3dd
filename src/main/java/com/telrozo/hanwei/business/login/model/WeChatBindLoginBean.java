/*
 * Maps the result of binding a phone after WeChat login: token by its own name, is_new_user into a
 * long and is_show_bind into an int; each stays null or 0 when the response lacks it.
 */
package com.telrozo.hanwei.business.login.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信绑定手机号后的登录结果
 */
public class WeChatBindLoginBean implements INoProguard {
    public String token;
    @JSONField(name = "is_new_user")
    public long isNewUser;
    @JSONField(name = "is_show_bind")
    public int isShowBind;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(long isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsShowBind() {
        return isShowBind;
    }

    public void setIsShowBind(int isShowBind) {
        this.isShowBind = isShowBind;
    }
}
