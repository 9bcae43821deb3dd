/*
 * Shares text with an optional image to Qzone through the client's shareToQzone, using the same
 * base setup and result codes as the QQ sharer. It trims the title and summary to fixed lengths.
 * The image, or else the app icon, is saved as a PNG and its path is sent as a one-element
 * imageUrl list, and req_type is always 1.
 */
package app.share.sns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;
import app.util.ServiceFactory;
import app.tencent.connect.TencentClient;
import app.tencent.connect.UiError;
import app.tencent.connect.UiListener;

import com.telrozo.hanwei.R;
import com.syverio.sharelib.sns.config.SnsPlatform;

import java.io.File;
import java.util.ArrayList;

public class TencentTextShare extends TencentBaseShare {

    public TencentTextShare(Activity activity, SnsPlatform platform) {
        super(activity, platform);
    }

    @Override
    public void share(ShareContent content, ShareCallback callback){
        super.share(content, callback);

        TencentClient tencent=this.tencent;
        Activity activity=this.activity;

        try {
            content=(ShareContent) content.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // A null or empty title becomes an empty string; a longer one is cut to its first 190
        // chars with no marker.
        if (TextUtils.isEmpty(content.title)) {
            content.title = "";
        } else {
            if (content.title.length() > 190) {
                content.title = content.title.substring(0, 190);
            }
        }
        // A summary over 590 chars keeps its first 590 and gains "...", so a 600-char summary
        // becomes 593 chars.
        if (TextUtils.isEmpty(content.summary)) {
            content.summary = "";
        } else {
            if (content.summary.length() > 590) {
                content.summary = content.summary.substring(0, 590) + "...";
            }
        }

        final Bundle params = new Bundle();
        params.putString("title", content.title);
        // targetUrl is not checked and is passed as it is, even when null.
        params.putString("targetUrl", content.targetUrl);
        params.putString("summary", content.summary);

        // Falls back to the launcher icon as the QQ sharer does; with neither an image nor an
        // icon, imageUrl is left out of the bundle.
        if(content.image==null){
            int icon=this.activity.getApplicationInfo().icon;
            if(icon>0) {
                content.image = BitmapFactory.decodeResource(this.activity.getResources(), icon);
            }
        }

        ArrayList<String> images = new ArrayList<String>();
        if (content.image != null) {
            Bitmap bmp = content.image;

            {
                String dir = ServiceFactory.getImageDir(activity);
                // Unlike the QQ link path, the bitmap is saved at full size with no 200-pixel
                // scaling.
                File file = ServiceFactory.saveBitmap(activity.getApplicationContext(), bmp, dir, "tmp", Bitmap.CompressFormat.PNG);
                images.add(file.getAbsolutePath());
                params.putStringArrayList("imageUrl", images);
            }
        }
        params.putInt("req_type", 1);

        UiListener uiListener=new UiListener() {
            @Override
            public void onComplete(Object o) {
                callback.onError(4097, activity.getResources().getString(R.string.share_success));
            }

            @Override
            public void onCancel() {
                callback.onError(4098, activity.getResources().getString(R.string.share_canceled));
            }

            @Override
            public void onError(UiError uiError) {
                callback.onError(4099, uiError.errorMessage);
            }
        };
        tencent.shareToQzone(activity, params, uiListener);
    }

}
