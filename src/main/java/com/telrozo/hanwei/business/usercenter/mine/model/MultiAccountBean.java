/*
 * Holds data that fastjson binds from JSON: an is_show_bind int, a token and signature, a
 * top-level list of user ids, and a user_list. Each user_list entry carries a user id and a list
 * of child entries with their own ids. The nesting goes two levels deep, UserListBean then
 * ChildrenBean. None of these types is Parcelable.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MultiAccountBean implements INoProguard{

    @JSONField(name = "is_show_bind")
    public int isShowBind;
    public String token;
    public String signature;
    /**
     * Bound from a JSON array and filled with Long values; a missing key leaves the list null
     * rather than empty.
     */
    @JSONField(name = "user_id")
    public List<Long> userId;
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
    public int getIsShowBind() {
        return isShowBind;
    }

    public void setIsShowBind(int isShowBind) {
        this.isShowBind = isShowBind;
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

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public  static class UserListBean implements INoProguard{

        /**
         * A boxed Long, so a missing user_id gives null, and unboxing it to a long would throw a
         * NullPointerException.
         */
        @JSONField(name = "user_id")
        public Long userId;
        /**
         * Child entries under this user id; null when the children key is absent.
         */
        @JSONField(name = "children")
        public List<ChildrenBean> children;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf entry holding only a boxed user id. It has no children list of its own, so the tree
         * stops at this level.
         */
        public static class ChildrenBean implements INoProguard{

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
