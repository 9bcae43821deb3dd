/*
 * A user's profile of avatar, level, nickname, phone, registration time and numeric id, parsed by
 * fastjson from snake_case keys where JSONField names are given. It is Serializable as well as
 * INoProguard, so an instance can be put into an Intent or Bundle as a Serializable extra.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * It declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing fields makes older serialized copies unreadable.
 */
public class UserBean implements INoProguard, Serializable {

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
     * 昵称
     */
    public String nickname;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 客户注册时间
     */
    @JSONField(name = "register_at")
    public String registerAt;
    /**
     * 用户id
     */
    @JSONField(name = "user_id")
    public int userId;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegisterAt() {
        return registerAt;
    }

    /**
     * The id is an int here, while GiveCouponInfoBean.userId is a String.
     */
    public int getUserId() {
        return userId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
