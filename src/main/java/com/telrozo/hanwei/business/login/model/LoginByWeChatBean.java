/*
 * Maps the WeChat login response: token and signature, a list of user ids under user_id,
 * phone_exist as an int, and user_list as the selectable accounts with their children. Its nested
 * UserListBean and ChildrenBean have the same shape as those of LoginBySmsBean but are distinct
 * types.
 */
package com.telrozo.hanwei.business.login.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 微信登录结果：user_id 为空时需绑定手机号；有 token 时直接登录；否则由 signature 选择账号或绑定
 */
public class LoginByWeChatBean implements INoProguard {
    public String token;
    public String signature;
    /**
     * Here user_id is a list of Long, unlike the single long user_id of each UserListBean; a check
     * for an empty value has to cover both null and a list with no entries.
     */
    @JSONField(name = "user_id")
    public List<Long> userId;
    /**
     * Stays 0 when the key is missing.
     */
    @JSONField(name = "phone_exist")
    public int phoneExist;
    @JSONField(name = "user_list")
    public List<UserListBean> userList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<Long> getUserId() {
        return userId;
    }

    public void setUserId(List<Long> userId) {
        this.userId = userId;
    }

    public int getPhoneExist() {
        return phoneExist;
    }

    public void setPhoneExist(int phoneExist) {
        this.phoneExist = phoneExist;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * 可登录的账号，children 为其下的子账号
     */
    public static class UserListBean implements INoProguard {
        @JSONField(name = "user_id")
        public long userId;
        /**
         * Its key is the field name children; stays null when the key is absent.
         */
        public List<ChildrenBean> children;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements INoProguard {
            @JSONField(name = "user_id")
            public long userId;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}
