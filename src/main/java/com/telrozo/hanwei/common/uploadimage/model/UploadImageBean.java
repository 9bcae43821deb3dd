package com.telrozo.hanwei.common.uploadimage.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Holds a single image token, which stays null until set.
 */
public class UploadImageBean implements INoProguard {

    @b_2(name = "img_token")
    public String imgToken;

    public String getImgToken() {
        return imgToken;
    }

    public void setImgToken(String imgToken) {
        this.imgToken = imgToken;
    }
}
