/*
 * Shares a link or an image to QQ. After the base setup it builds a Bundle of share parameters
 * from a shallow copy of the content and adds the path of a PNG of the image, written to the app's
 * image directory. It then hands the bundle to the client's shareToQQ. Completion, cancel and
 * error all reach the caller through callback.onError.
 */
package app.share.sns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;
import app.util.ServiceFactory;
import app.tencent.connect.TencentClient;
import app.tencent.connect.UiError;
import app.tencent.connect.UiListener;

import com.telrozo.hanwei.R;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.syverio.sharelib.sns.config.SnsPlatform;

import java.io.File;

public class TencentMultiShare extends TencentBaseShare {

    public TencentMultiShare(Activity activity, SnsPlatform platform) {
        super(activity, platform);
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        super.share(content, callback);

        TencentClient tencent=this.tencent;
        Activity activity=this.activity;

        try {
            // Working on the copy keeps the default icon, filled in below, out of the caller's
            // content.
            content=(ShareContent) content.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        final Bundle params = new Bundle();
        // req_type starts at 1 and only ordinal 2 changes it, to 5. Ordinal 0 also adds title,
        // link and summary, and any other ordinal sends no text. A null mediaType throws
        // NullPointerException on the switch.
        int type = 1;
        // branches follow the declaration position of the media type
        switch(content.mediaType.ordinal()){
            case 0:
                params.putString("title", content.title);
                params.putString("targetUrl", content.targetUrl);
                params.putString("summary", content.summary);
                break;
            case 2:
                type = 5;
                break;
        }

        // Without an image, the app's launcher icon is decoded instead; an app with no icon leaves
        // image null, and no image parameter is sent.
        if(content.image==null){
            int icon=this.activity.getApplicationInfo().icon;
            if(icon>0) {
                content.image = BitmapFactory.decodeResource(this.activity.getResources(), icon);
            }
        }

        if(content.image!=null) {
            int size = 200;
            if (content.mediaType != SnsMediaType.TYPE_IMAGE) {
                Bitmap bmp = content.image;
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                // For types other than TYPE_IMAGE, if either side is at least 200 the bitmap is
                // divided by the larger of the two ratios, so the longer side becomes 200: 800x400
                // gives ratios 4 and 2, so it is scaled to 200x100.
                if (width >= size || height >= size) {
                    float scaleFactor = 1.0f;
                    {
                        int targetW = size;
                        int targetH = size;
                        float scaleW = (float) width * scaleFactor / targetW;
                        float scaleH = (float) height * scaleFactor / targetH;
                        float scale = scaleW > scaleH ? scaleW : scaleH;
                        bmp = Bitmap.createScaledBitmap(bmp, (int) (width / scale), (int) (height / scale), true);
                    }
                }

                String dir = ServiceFactory.getImageDir(activity);
                File file = ServiceFactory.saveBitmap(activity.getApplicationContext(), bmp, dir, "tmp", Bitmap.CompressFormat.PNG);
                params.putString("imageUrl", file.getAbsolutePath());
            }else if(content.mediaType == SnsMediaType.TYPE_IMAGE){
                String dir = ServiceFactory.getImageDir(activity);
                File file = ServiceFactory.saveBitmap(activity.getApplicationContext(), content.image, dir, "tmp", Bitmap.CompressFormat.PNG);
                params.putString("imageLocalUrl", file.getAbsolutePath());
            }
        }
        params.putInt("req_type", type);

        // Every outcome goes to onError: 4097 with the success string, 4098 with the cancel
        // string, and 4099 with the client's own message.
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
        tencent.shareToQQ(activity, params, uiListener);
    }

}
