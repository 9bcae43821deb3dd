/*
 * Describes a button on the right side of the title bar: an int type plus an InfoBean with the
 * share details it carries, namely background image, business type, text, image, params and title.
 * Unlike AppShareRequestBean.getParams, InfoBean.getParams returns params exactly as stored, with
 * no URL decoding. No JSONField names are set, so every key matches its field name.
 */
package com.telrozo.hanwei.web.bean;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 标题栏按钮实体类
 */
public class RightTitleBarBean implements INoProguard {

    public InfoBean info;
    /**
     * No constants in this class name the type values, so callers decide what each value means.
     */
    public int type;

    public InfoBean getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The share fields match those of AppShareRequestBean, with bgUrl added and no shareType,
     * showPopUp or shareInfo.
     */
    public static class InfoBean implements INoProguard{

        /**
         * 背景
         */
        public String bgUrl;
        /**
         * 分享的类型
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
         * A plain string, with no decoding and no fixed values here.
         */
        public String shareParamType;
        /**
         * 标题
         */
        public String shareTitle;

        public String getBgUrl() {
            return bgUrl;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returned raw, so callers that need decoded text must call Uri.decode themselves.
         */
        public String getParams() {
            return params;
        }

        public String getShareParamType() {
            return shareParamType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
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
    }
}
