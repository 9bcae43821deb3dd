/*
 * Holds the reply to a phone validation. It says whether the number belongs to a new registration,
 * whether several accounts match so that one must be picked, and lists the candidate accounts with
 * their upline CP id and name. fastjson fills the public fields from snake_case keys, and the
 * getters and setters pass straight through.
 */
package com.telrozo.hanwei.business.usercenter.member.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ActingMemberValidatorBean implements INoProguard {

    /**
     * The screen opens the account picker only when this equals 1; any other value makes it use
     * position 0.
     */
    @JSONField(name = "is_need_select")
    public int isNeedSelect;
    @JSONField(name = "user_list")
    public List<UserListBean> userList;
    /**
     * When this is 1, the screen hides the upline section and reads no list entry.
     */
    @JSONField(name = "is_register")
    public int isRegister;

    public int getIsNeedSelect() {
        return isNeedSelect;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setIsNeedSelect(int isNeedSelect) {
        this.isNeedSelect = isNeedSelect;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean implements INoProguard {

        @JSONField(name = "subordinate_user_id")
        public long subordinateUserId;
        /**
         * A primitive long, so a missing key reads as 0, which the screen treats as no upline id
         * and hides that row.
         */
        @JSONField(name = "upline_cp_id")
        public long uplineCpId;
        @JSONField(name = "upline_cp_name")
        public String uplineCpName;

        public long getSubordinateUserId() {
            return subordinateUserId;
        }

        public long getUplineCpId() {
            return uplineCpId;
        }

        public String getUplineCpName() {
            return uplineCpName;
        }

        public void setSubordinateUserId(long subordinateUserId) {
            this.subordinateUserId = subordinateUserId;
        }

        public void setUplineCpId(long uplineCpId) {
            this.uplineCpId = uplineCpId;
        }

        public void setUplineCpName(String uplineCpName) {
            this.uplineCpName = uplineCpName;
        }
    }
}
