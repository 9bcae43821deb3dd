/*
 * Share request sent from web content. It describes what to share and how: title, description,
 * image, business type, share type, popup flag and a params string, plus an optional nested
 * ShareInfoBean with author and post details. The constants name the expected values:
 * SHARE_TYPE_WX_MIN for shareType 1, BUSINESS_TYPE_* for businessType 1 to 6 and POP_TYPE_* for
 * showPopUp 0 or 1, but nothing in the class enforces them. getParams is the only accessor that
 * changes its value, URL-decoding params on each read.
 */
package com.telrozo.hanwei.web.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class AppShareRequestBean implements INoProguard {

    /**
     * Matches the shareType value meaning mini-program. Compare shareType against this constant
     * rather than against the literal 1.
     */
    public static final int SHARE_TYPE_WX_MIN = 1;
    /**
     * 1 抽奖 2 红包
     */
    public int businessType;
    /**
     * 描述
     */
    public String content;
    /**
     * imageUrl
     */
    public String imgUrl;
    /**
     * 关联id
     */
    public String params;
    /**
     * Stored and returned as a plain string, with no decoding and no named values.
     */
    public String shareParamType;
    /**
     * 标题
     */
    public String shareTitle;
    /**
     * 1 表示小程序
     */
    public int shareType;
    /**
     * 是否展示浮窗
     */
    public int showPopUp;

    public int getBusinessType() {
        return businessType;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getParams() {
        // Decoding happens on every call while the stored value stays encoded. For example, stored
        // "id%3D5" is returned as "id=5", and passing that result back to setParams would store
        // decoded text.
        if (!TextUtils.isEmpty(params)) {
            // 参数为URL编码，需先解码
            return Uri.decode(params);
        }
        // Null or empty params are returned as they are, without decoding.
        return params;
    }

    public String getShareParamType() {
        return shareParamType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getShareType() {
        return shareType;
    }

    public int getShowPopUp() {
        return showPopUp;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setShareParamType(String shareParamType) {
        this.shareParamType = shareParamType;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShowPopUp(int showPopUp) {
        this.showPopUp = showPopUp;
    }

    /**
     * Named businessType values. They are declared after the accessors but belong with the
     * businessType field.
     */
    public static final int BUSINESS_TYPE_LUCKY = 1;
    public static final int BUSINESS_TYPE_RED_PACKET = 2;
    public static final int BUSINESS_TYPE_RED_ARTICLE = 3;
    public static final int BUSINESS_TYPE_NEW_CUSTOMER = 4;
    public static final int BUSINESS_TYPE_PROMOTION_SALE = 5;
    public static final int BUSINESS_TYPE_NEW_FUNCTION_INFO = 6;

    /**
     * showPopUp values: 0 hides the floating window and 1 shows it.
     */
    public static final int POP_TYPE_DIS_SHOW = 0;
    public static final int POP_TYPE_SHOW = 1;

    /**
     * Stays null when the request has no shareInfo object.
     */
    public ShareInfoBean shareInfo;

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Nested details of the shared item: author id, nickname, head image, title, content, image,
     * praise count and guide tips. Every key is read by field name.
     */
    public static class ShareInfoBean implements INoProguard {
        public String authorId;
        public String content;
        /**
         * The explicit name is the same as the field name, so it maps the key fastjson would use
         * anyway.
         */
        @JSONField(name = "guideTips")
        public String guideTips;
        public String headImg;
        public String id;
        public String img;
        public String nickName;
        /**
         * A primitive, so a missing count reads as 0.
         */
        public int praiseCount;
        public String title;

        public String getAuthorId() {
            return authorId;
        }

        public String getContent() {
            return content;
        }

        public String getGuideTips() {
            return guideTips;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGuideTips(String guideTips) {
            this.guideTips = guideTips;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
