/*
 * Holds one detail record decoded by fastjson from a JSON object, with @JSONField mapping each
 * snake_case key onto a camelCase field. status, avatar, nickname and phone carry no annotation
 * and bind by their own names. Flags and counts are primitive ints, so a key missing from the JSON
 * leaves 0, which cannot be told apart from an explicit 0, while missing string fields stay null.
 * The group_users array becomes a list of the nested GroupUsersBean type, which follows the same
 * mapping rules.
 */
package com.telrozo.hanwei.business.weldelix.detail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyWeldeLixDetailBean implements INoProguard{


    @JSONField(name = "activity_id")
    public String activityId;
    @JSONField(name = "activity_type")
    public String activityType;
    /**
     * The fields from can_create through show_create_tip are int flags stored as received; no code
     * here limits them to 0 or 1.
     */
    @JSONField(name = "can_create")
    public int canCreate;
    @JSONField(name = "can_join")
    public int canJoin;
    @JSONField(name = "is_creator")
    public int isCreator;
    @JSONField(name = "is_cut_in")
    public int isCutIn;
    @JSONField(name = "is_self_support")
    public int isSelfSupport;
    @JSONField(name = "show_create_tip")
    public int showCreateTip;
    /**
     * No annotation, so the JSON key must be exactly "status"; its display text arrives separately
     * in status_name.
     */
    public int status;
    @JSONField(name = "status_name")
    public String statusName;
    @JSONField(name = "user_joined")
    public int userJoined;
    /**
     * Prices stay as strings, so the JSON text is kept exactly with no floating-point rounding,
     * and it must be parsed before any arithmetic.
     */
    @JSONField(name = "selling_price")
    public String sellingPrice;
    @JSONField(name = "marking_price")
    public String markingPrice;
    @JSONField(name = "goods_name")
    public String goodsName;
    @JSONField(name = "img_url")
    public String imgUrl;
    /**
     * Both times are longs from the same record; a missing key leaves 0 in either one.
     */
    @JSONField(name = "current_time")
    public long currentTime;
    @JSONField(name = "end_time")
    public long endTime;

    @JSONField(name = "is_new_comer")
    public int isNewComer;

    @JSONField(name = "spu_id")
    public int spuId;

    /**
     * Same "apply_id" key as the request body in MyWeldeLixDetailFrom.
     */
    @JSONField(name = "apply_id")
    public int applyId;

    @JSONField(name = "user_level")
    public int userLevel;

    /**
     * Nothing here ties group_count or group_size to the length of groupUsers.
     */
    @JSONField(name = "group_count")
    public int groupCount;

    @JSONField(name = "group_size")
    public int groupSize;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @JSONField(name = "group_users")
    public List<GroupUsersBean> groupUsers;

    /**
     * Each getter and setter below only reads or writes its own public field, with no conversion
     * or defaulting.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getCanCreate() {
        return canCreate;
    }

    public int getCanJoin() {
        return canJoin;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public int getShowCreateTip() {
        return showCreateTip;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getUserJoined() {
        return userJoined;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCanCreate(int canCreate) {
        this.canCreate = canCreate;
    }

    public void setCanJoin(int canJoin) {
        this.canJoin = canJoin;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public void setShowCreateTip(int showCreateTip) {
        this.showCreateTip = showCreateTip;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserJoined(int userJoined) {
        this.userJoined = userJoined;
    }

    public List<GroupUsersBean> getGroupUsers() {
        return groupUsers;
    }

    public void setGroupUsers(List<GroupUsersBean> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public int getIsCutIn() {
        return isCutIn;
    }

    public void setIsCutIn(int isCutIn) {
        this.isCutIn = isCutIn;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsNewComer() {
        return isNewComer;
    }

    public void setIsNewComer(int isNewComer) {
        this.isNewComer = isNewComer;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    /**
     * Declared static, so fastjson can build each group_users element without an enclosing
     * MyWeldeLixDetailBean.
     */
    public static class GroupUsersBean implements INoProguard{

        /**
         * user_id and customer_num are held as strings, so they are never parsed as numbers here.
         */
        @JSONField(name = "user_id")
        public String userId;
        /**
         * avatar, nickname and phone bind to JSON keys with the same names.
         */
        public String avatar;
        public String nickname;
        /**
         * Kept as raw text, unlike the outer record's currentTime and endTime longs.
         */
        @JSONField(name = "create_time")
        public String createTime;
        /**
         * Uses the same key name as the outer is_creator but holds a separate value for each
         * element.
         */
        @JSONField(name = "is_creator")
        public int isCreator;
        @JSONField(name = "customer_num")
        public String customerNum;
        public String phone;

        /**
         * Each accessor in this nested type only reads or writes its own field.
         */
        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsCreator() {
            return isCreator;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsCreator(int isCreator) {
            this.isCreator = isCreator;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
