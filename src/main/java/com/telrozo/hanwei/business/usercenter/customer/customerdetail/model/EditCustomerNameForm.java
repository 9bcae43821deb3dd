/*
 * Request body for renaming a customer; fastjson writes userId as user_id and nickname as
 * nickname. Both fields stay null until set.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request form for renaming a customer: the customer's user id and the new nickname.
 */
public class EditCustomerNameForm implements INoProguard {

    @JSONField(name = "user_id")
    public String userId;
    /**
     * The new name as given; no trimming or length check happens here.
     */
    @JSONField(name = "nickname")
    public String nickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
