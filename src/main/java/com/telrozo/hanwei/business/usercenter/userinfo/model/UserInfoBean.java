/*
 * Profile record that fastjson fills from the JSON keys named in each @JSONField; UserInfoActivity
 * reads it through the getters. Several int fields are flags that readers test against literal
 * values. UserInfoActivity treats the superiorUserId and placementCpId strings as absent when they
 * are empty or "0". Keys missing from the JSON leave the ints and the long at 0 and the strings at
 * null.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfoBean implements INoProguard {

    /**
     * UserInfoActivity shows the placement row only for level 4 or higher; TaskCenterActivity
     * applies the same threshold to its own user type.
     */
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "level_name")
    public String levelName;
    /**
     * Loaded into the avatar view on top of a placeholder drawable.
     */
    @JSONField(name = "img_url")
    public String imgUrl;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "children_count")
    public int childrenCount;
    @JSONField(name = "customer_num")
    public String customerNum;
    @JSONField(name = "phone_unencrypted")
    public String phoneUnencrypted;
    /**
     * Empty or "0" shows only superiorNickname, or nothing while acting. Any other id is shown
     * before the nickname with a space, e.g. "88" and "nick" give "88 nick".
     */
    @JSONField(name = "superior_user_id")
    public String superiorUserId;
    @JSONField(name = "superior_nickname")
    public String superiorNickname;
    @JSONField(name = "is_parent")
    public int isParent;
    @JSONField(name = "is_placement")
    public int isPlacement;
    @JSONField(name = "sex")
    public int sex;
    /**
     * Only the value 1 lets UserInfoActivity show the bind button, and only when not acting; any
     * other value hides it.
     */
    @JSONField(name = "is_show_bind")
    public int isShowBind;
    /**
     * Becomes the title of the invite-code dialog that the bind button opens.
     */
    @JSONField(name = "alert_title")
    public String alertTitle;
    /**
     * Tested like superiorUserId, but the displayed text uses placementCpNum. Empty or "0" shows
     * only placementNickname; otherwise, e.g., number "A7" and nickname "nick" show "A7 nick".
     */
    @JSONField(name = "placement_cp_id")
    public String placementCpId;
    @JSONField(name = "placement_cp_num")
    public String placementCpNum;
    @JSONField(name = "placement_nickname")
    public String placementNickname;
    /**
     * Held as a long here, whereas TrainConsultantRequestForm carries the user id as a String.
     */
    @JSONField(name = "user_id")
    public long userId;
    @JSONField(name = "is_check")
    public int isCheck;
    @JSONField(name = "superior_type")
    public int superiorType;
    @JSONField(name = "username")
    public String username;

    public String getAlertTitle() {
        return alertTitle;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsParent() {
        return isParent;
    }

    public int getIsPlacement() {
        return isPlacement;
    }

    public int getIsShowBind() {
        return isShowBind;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneUnencrypted() {
        return phoneUnencrypted;
    }

    public String getPlacementCpId() {
        return placementCpId;
    }

    public String getPlacementCpNum() {
        return placementCpNum;
    }

    public String getPlacementNickname() {
        return placementNickname;
    }

    public int getSex() {
        return sex;
    }

    public String getSuperiorNickname() {
        return superiorNickname;
    }

    public int getSuperiorType() {
        return superiorType;
    }

    public String getSuperiorUserId() {
        return superiorUserId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public void setIsPlacement(int isPlacement) {
        this.isPlacement = isPlacement;
    }

    public void setIsShowBind(int isShowBind) {
        this.isShowBind = isShowBind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneUnencrypted(String phoneUnencrypted) {
        this.phoneUnencrypted = phoneUnencrypted;
    }

    public void setPlacementCpId(String placementCpId) {
        this.placementCpId = placementCpId;
    }

    public void setPlacementCpNum(String placementCpNum) {
        this.placementCpNum = placementCpNum;
    }

    public void setPlacementNickname(String placementNickname) {
        this.placementNickname = placementNickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSuperiorNickname(String superiorNickname) {
        this.superiorNickname = superiorNickname;
    }

    public void setSuperiorType(int superiorType) {
        this.superiorType = superiorType;
    }

    public void setSuperiorUserId(String superiorUserId) {
        this.superiorUserId = superiorUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
