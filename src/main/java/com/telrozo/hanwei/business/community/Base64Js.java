/*
 * The photos that choosePhotoSuccess passes to the community page, read into a list of base64
 * strings.
 */
package com.telrozo.hanwei.business.community;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The photos handed to the community page by choosePhotoSuccess, each as a base64 data URL.
 */
public class Base64Js implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements INoProguard {
        /**
         * It has no JSONField, so the incoming JSON must use the key base64Bitmap exactly. The
         * string holds the whole data URL, prefix included.
         */
        public String base64Bitmap;

        public String getBase64Bitmap() {
            return base64Bitmap;
        }

        public void setBase64Bitmap(String base64Bitmap) {
            this.base64Bitmap = base64Bitmap;
        }
    }
}
