/*
 * Holds one picture address. It is Serializable, so a list of these beans can travel in a Bundle
 * or an Intent.
 */
package com.telrozo.hanwei.widget.uploadpictures;

import java.io.Serializable;

/**
 * A picture of an UploadPicturesView: a local path or the url it was uploaded to.
 */
public class UploadPicturesBean implements Serializable {

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
