/*
 * Holds the four share fields. Fastjson fills title and content by name and the two links from
 * img_url and share_url through their annotations, and the share code reads them through the
 * getters.
 */
package com.telrozo.hanwei.common.share.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What a report page is shared as (/v1_of_index/shareInfo): a link with title, text and image.
 */
public class ShareReportBean implements INoProguard {

    public String title;
    public String content;
    /**
     * Filled from img_url; it stays null if the reply lacks that key.
     */
    @JSONField(name = "img_url")
    public String imgUrl;
    /**
     * Filled from share_url; it is the link that the shared card opens.
     */
    @JSONField(name = "share_url")
    public String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
