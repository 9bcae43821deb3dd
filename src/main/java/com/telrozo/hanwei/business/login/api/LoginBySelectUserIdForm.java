/*
 * A request form that pairs a signature with a user id. fastjson writes userId under the key
 * user_id, while signature keeps its field name; userId is a long that defaults to 0.
 */
package com.telrozo.hanwei.business.login.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginBySelectUserIdForm implements INoProguard {

    public String signature;

    /**
     * 用户ID
     */
    @JSONField(name = "user_id")
    public long userId;

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
