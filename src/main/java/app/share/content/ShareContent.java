/*
 * Mutable set of share data. ShareLauncher copies selected fields into a new instance and then
 * into the platform content.
 */
package app.share.content;

import android.graphics.Bitmap;

/**
 *   分享内容
 */
public class ShareContent {

    public  String title;
    public Bitmap thumbnail;
    public int thumbnailResId;
    public String url;

    public byte[] thumbData;
    public Bitmap bitmap;
    /** 分享时候的文字 */
    public String text;
    public Bitmap image;
    public String imageUrl;



    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public byte[] getThumbData() {
        return thumbData;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    /**
     * The body is empty; ShareLauncher.share calls it before reading the fields, so the fields
     * stay usable afterwards.
     */
    public void release() {

    }
}
