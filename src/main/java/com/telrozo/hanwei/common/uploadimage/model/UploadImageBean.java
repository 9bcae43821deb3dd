/*
 * Parses an upload response whose img_token key lands in imgToken, the only field this class
 * reads.
 */
package com.telrozo.hanwei.common.uploadimage.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadImageBean implements INoProguard {

    @JSONField(name = "img_token")
    public String imgToken;

    public String getImgToken() {
        return imgToken;
    }

    public void setImgToken(String imgToken) {
        this.imgToken = imgToken;
    }
}
