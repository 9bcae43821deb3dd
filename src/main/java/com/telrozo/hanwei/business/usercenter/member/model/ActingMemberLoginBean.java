/*
 * Holds the parsed reply of an acting-member login. It carries integer flags for new user, bind
 * prompt and alert, a string acting flag and acting id, a token with its signature and a jump URL.
 * User ids come in two forms: a flat list, and a list of users that each hold child users.
 * fastjson fills the public fields, mapping snake_case keys through @JSONField, and the getters
 * and setters only read and write those same fields, with no checks or defaults.
 */
package com.telrozo.hanwei.business.usercenter.member.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ActingMemberLoginBean implements INoProguard {

    /**
     * The integer flags are primitives, so each one stays 0 when its key is absent from the JSON.
     */
    @JSONField(name = "is_new_user")
    public int isNewUser;
    @JSONField(name = "jump_url")
    public String jumpUrl;
    @JSONField(name = "is_show_bind")
    public int isShowBind;
    @JSONField(name = "is_show_alert")
    public int isShowAlert;
    /**
     * Kept as a String rather than an int like the other flags, so the JSON value is held as text.
     */
    @JSONField(name = "is_acting")
    public String isActing;
    @JSONField(name = "acting_id")
    public String actingId;
    /**
     * No JSON name is given, so the key is the field name itself; the same holds for signature.
     */
    public String token;
    public String signature;
    /**
     * A flat list of ids, separate from the nested userList below; either list is null when its
     * key is missing.
     */
    @JSONField(name = "user_id")
    public List<Long> userId;
    @JSONField(name = "user_list")
    public List<UserListBean> userList;

    public String getActingId() {
        return actingId;
    }

    public String getIsActing() {
        return isActing;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsShowAlert() {
        return isShowAlert;
    }

    public int getIsShowBind() {
        return isShowBind;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public List<Long> getUserId() {
        return userId;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setActingId(String actingId) {
        this.actingId = actingId;
    }

    public void setIsActing(String isActing) {
        this.isActing = isActing;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsShowAlert(int isShowAlert) {
        this.isShowAlert = isShowAlert;
    }

    public void setIsShowBind(int isShowBind) {
        this.isShowBind = isShowBind;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(List<Long> userId) {
        this.userId = userId;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One user in user_list, with its own id and a list of child users, each of which carries only
     * an id.
     */
    public static class UserListBean implements INoProguard {

        @JSONField(name = "user_id")
        public Long userId;
        @JSONField(name = "children")
        public List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public Long getUserId() {
            return userId;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public static class ChildrenBean implements INoProguard {

            @JSONField(name = "user_id")
            public Long userId;

            public Long getUserId() {
                return userId;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }
        }
    }
}
