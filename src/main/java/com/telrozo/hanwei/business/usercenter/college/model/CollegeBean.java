/*
 * Holds the four string values of the college (商学院) response: an SDK user id, a token key, a token
 * value and a user id. Fastjson maps each snake_case JSON key to its field through the JSONField
 * name, so renaming a Java field keeps the mapping but changing a name attribute breaks it. Each
 * field stays null until it is parsed or set.
 */
package com.telrozo.hanwei.business.usercenter.college.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商学院接口的实体Bean类
 */
public class CollegeBean implements INoProguard {
    /**
     * 用户标识
     */
    @JSONField(name = "sdk_user_id")
    public String sdkUserId;

    /**
     * token键
     */
    @JSONField(name = "token_key")
    public String tokenKey;

    /**
     * token
     */
    @JSONField(name = "token_value")
    public String tokenValue;

    /**
     * 用户id
     */
    @JSONField(name = "user_id")
    public String userId;

    public String getSdkUserId() {
        return sdkUserId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
