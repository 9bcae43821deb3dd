package com.telrozo.hanwei.business.usercenter.member.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

import java.util.List;

public class ActingMemberValidatorBean implements INoProguard {

    @b_2(name = "is_need_select")
    public int isNeedSelect;
    @b_2(name = "user_list")
    public List<UserListBean> userList;
    @b_2(name = "is_register")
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

        @b_2(name = "subordinate_user_id")
        public long subordinateUserId;
        @b_2(name = "upline_cp_id")
        public long uplineCpId;
        @b_2(name = "upline_cp_name")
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
