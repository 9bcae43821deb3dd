/*
 * Maps the SMS login response. Fastjson fills token and signature by name and the other fields by
 * their snake-case keys. user_list becomes a list of accounts, each with its user_id and a
 * children list of sub-accounts. The nested types have the same shape as those in
 * LoginByWeChatBean, but they are separate classes, so code that handles both responses cannot use
 * one type for both.
 */
package com.telrozo.hanwei.business.login.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 短信验证码登录结果：只有一个账号且无子账号时直接带 token，否则由 signature 选择账号登录
 */
public class LoginBySmsBean implements INoProguard {
    public String token;
    public String signature;
    @JSONField(name = "is_new_user")
    public long isNewUser;
    @JSONField(name = "is_show_bind")
    public int isShowBind;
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
         * Has no JSONField, so its key is the field name children; it stays null when the account
         * has no such key.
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

        /**
         * Carries only a user_id and nothing else about the sub-account.
         */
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
