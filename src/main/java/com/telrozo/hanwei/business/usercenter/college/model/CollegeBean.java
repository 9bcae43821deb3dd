package com.telrozo.hanwei.business.usercenter.college.model;

import com.aldetec.hanwei.common.base.INoProguard;

import app.json.core.annotation.JsonFieldName;

/**
 * 商学院接口的实体Bean类
 */
public class CollegeBean implements INoProguard {
    /**
     * 用户标识
     */
    @JsonFieldName(name = "sdk_user_id")
    public String sdkUserId;

    /**
     * token键
     */
    @JsonFieldName(name = "token_key")
    public String tokenKey;

    /**
     * token
     */
    @JsonFieldName(name = "token_value")
    public String tokenValue;

    /**
     * 用户id
     */
    @JsonFieldName(name = "user_id")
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
