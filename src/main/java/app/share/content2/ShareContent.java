/*
 * Holds the fields of one share request; clone() returns a shallow copy, so a handler can replace
 * a field such as image without changing the caller's object.
 */
package app.share.content2;

import android.graphics.Bitmap;

import com.syverio.sharelib.sns.config.SnsMediaType;

public class ShareContent implements Cloneable {

    public SnsMediaType mediaType;
    public String title;
    public String summary;
    public String targetUrl;

    public Bitmap thumbnail;

    public byte[] imageData;

    public String imageUrl;

    public Bitmap image;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
