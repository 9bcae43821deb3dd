/*
 * Response for a coupon's giving details: the give remark, the coupon seq, an int status and a
 * user's profile (avatar, level, nickname, phone, registration time and id). Fastjson maps the
 * snake_case keys through JSONField names, and level, nickname, phone and status through their own
 * names. The my_coupon_seq key is the same one sent by GiveCouponInfoRequestForm,
 * GiveCouponRequestForm and UpdateCouponRemarkRequestForm.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class GiveCouponInfoBean implements INoProguard {

    /**
     * 赠送备注
     */
    @JSONField(name = "give_remark")
    public String giveRemark;
    /**
     * 头像地址
     */
    @JSONField(name = "img_url")
    public String imgUrl;
    /**
     * 客户等级
     */
    public int level;
    /**
     * 优惠券证号
     */
    @JSONField(name = "my_coupon_seq")
    public String myCouponSeq;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 客户手机号
     */
    public String phone;
    /**
     * 客户注册时间
     */
    @JSONField(name = "register_at")
    public String registerAt;
    /**
     * 赠送状态
     */
    public int status;
    /**
     * 用户ID
     */
    @JSONField(name = "user_id")
    public String userId;

    public String getGiveRemark() {
        return giveRemark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * registerAt is kept as a String, so callers must parse it before using it as a date.
     */
    public String getRegisterAt() {
        return registerAt;
    }

    /**
     * status is an int code, parsed as the raw number the server sends.
     */
    public int getStatus() {
        return status;
    }

    /**
     * userId is a String here but an int in UserBean and in GiveCouponRequestForm.receiverUserId,
     * so passing it on needs a conversion.
     */
    public String getUserId() {
        return userId;
    }

    public void setGiveRemark(String giveRemark) {
        this.giveRemark = giveRemark;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterAt(String registerAt) {
        this.registerAt = registerAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
