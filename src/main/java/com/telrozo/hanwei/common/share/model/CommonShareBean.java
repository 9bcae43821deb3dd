/*
 * Carries share content returned as JSON, with each snake_case key mapped to a camel-case field.
 * Titles and images come in two variants, one set for a poster and one for WeChat. Alongside them
 * sit a common slogan, share URL and mp_qrcode value, plus an is_add_to_store int and the user id.
 * The class only holds values; it neither validates nor derives anything.
 */
package com.telrozo.hanwei.common.share.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CommonShareBean implements INoProguard {

    /**
     * Integer flag kept as received; nothing here restricts it to particular values.
     */
    @JSONField(name = "is_add_to_store")
    public int isAddToStore;
    @JSONField(name = "mp_qrcode")
    public String mpQrcode;
    /**
     * Poster and WeChat fields are independent, and nothing here falls back from one variant to
     * the other when a value is missing.
     */
    @JSONField(name = "share_image_poster")
    public String shareImagePoster;
    @JSONField(name = "share_image_wechat")
    public String shareImageWechat;
    @JSONField(name = "share_slogan")
    public String shareSlogan;
    @JSONField(name = "share_title_poster")
    public String shareTitlePoster;
    @JSONField(name = "share_title_wechat")
    public String shareTitleWechat;
    @JSONField(name = "share_url")
    public String shareUrl;
    /**
     * Held as a string, so it is passed on without any numeric parsing.
     */
    @JSONField(name = "user_id")
    public String userId;

    public int getIsAddToStore() {
        return isAddToStore;
    }

    public String getMpQrcode() {
        return mpQrcode;
    }

    public String getShareImagePoster() {
        return shareImagePoster;
    }

    public String getShareImageWechat() {
        return shareImageWechat;
    }

    public String getShareSlogan() {
        return shareSlogan;
    }

    public String getShareTitlePoster() {
        return shareTitlePoster;
    }

    public String getShareTitleWechat() {
        return shareTitleWechat;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsAddToStore(int isAddToStore) {
        this.isAddToStore = isAddToStore;
    }

    public void setMpQrcode(String mpQrcode) {
        this.mpQrcode = mpQrcode;
    }

    public void setShareImagePoster(String shareImagePoster) {
        this.shareImagePoster = shareImagePoster;
    }

    public void setShareImageWechat(String shareImageWechat) {
        this.shareImageWechat = shareImageWechat;
    }

    public void setShareSlogan(String shareSlogan) {
        this.shareSlogan = shareSlogan;
    }

    public void setShareTitlePoster(String shareTitlePoster) {
        this.shareTitlePoster = shareTitlePoster;
    }

    public void setShareTitleWechat(String shareTitleWechat) {
        this.shareTitleWechat = shareTitleWechat;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
