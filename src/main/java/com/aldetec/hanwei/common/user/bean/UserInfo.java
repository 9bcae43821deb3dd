/*
 * Holds one user's profile as fastjson reads it from JSON. Fields without an annotation bind to
 * keys of the same name, and annotated fields bind to the snake_case key given in their JSONField
 * name. Because the class is Serializable, a whole instance can be written out and read back with
 * Java serialization. The getters and setters only read and write the public fields, so code using
 * either path sees the same state.
 */
package com.aldetec.hanwei.common.user.bean;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements INoProguard, Serializable {

    public long userId;
    public String nickname;
    /**
     * fastjson binds this field to the key img_url instead of imgUrl, and every other annotated
     * field works the same way. Renaming the Java field therefore leaves its JSON key unchanged.
     */
    @JSONField(name = "img_url")
    public String imgUrl;
    public int level;
    @JSONField(name = "level_name")
    public String levelName;
    public String phone;
    @JSONField(name = "phone_unencrypted")
    public String phoneUnencrypted;

    @JSONField(name = "children_count")
    public int childrenCount;
    /**
     * isParent, isBuyQuanyi and isPlacement are stored as the int values taken from the JSON, not
     * as booleans.
     */
    @JSONField(name = "is_parent")
    public int isParent;
    @JSONField(name = "is_buy_quanyi")
    public int isBuyQuanyi;
    @JSONField(name = "is_placement")
    public int isPlacement;

    public int getChildrenCount() {
        return childrenCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsBuyQuanyi() {
        return isBuyQuanyi;
    }

    public int getIsParent() {
        return isParent;
    }

    public int getIsPlacement() {
        return isPlacement;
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

    public long getUserId() {
        return userId;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsBuyQuanyi(int isBuyQuanyi) {
        this.isBuyQuanyi = isBuyQuanyi;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public void setIsPlacement(int isPlacement) {
        this.isPlacement = isPlacement;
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Only userId, nickname, imgUrl, level, levelName and phone are printed. phoneUnencrypted,
     * childrenCount and the three int flags are left out of the text.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", level=" + level +
                ", levelName='" + levelName + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
