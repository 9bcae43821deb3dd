/*
 * Builds WeChat share messages for images, web pages and mini programs, and sends them through one
 * registered IWXAPI. The public share methods wrap the content in a media object, and shareMedia
 * fills in the title, the summary and a size-checked thumbnail. sendMessage then tags the request
 * and sends it either to a chat or to the timeline. The API client is created and registered in
 * the constructor, so every share method relies on that setup.
 */
package e.l.f.h.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.share.content2.ShareContent;
import app.util.ServiceFactory;

public class WeixinApi {
    public IWXAPI api;

    public WeixinApi(Activity activity) {
        // Registering the app id right after creation lets sendReq calls on this client go through
        // as this app.
        api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }

    /**
     * Image shares send the picture itself as the media object, not as a thumbnail, so they skip
     * the size check in shareMedia.
     */
    public void shareImage(ShareContent content, boolean isCircle) {
        WXImageObject imageObject;
        byte[] imageData = content.imageData;
        // Raw image bytes take priority over the thumbnail bitmap; if both are null, no request is
        // sent.
        if (imageData != null) {
            imageObject = new WXImageObject(imageData);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = imageObject;
            wxMediaMessage.title = content.title;
            wxMediaMessage.description = content.summary;
            sendMessage(wxMediaMessage, isCircle);
        } else {
            Bitmap bitmap = content.thumbnail;
            if (bitmap != null) {
                imageObject = new WXImageObject(bitmap);
                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                wxMediaMessage.mediaObject = imageObject;
                wxMediaMessage.title = content.title;
                wxMediaMessage.description = content.summary;
                sendMessage(wxMediaMessage, isCircle);
            }
        }
    }

    public void shareWebpage(
            ShareContent content,
            boolean isCircle
    ) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.targetUrl;
        shareMedia(content, webpage, isCircle);
    }

    public void shareMiniProgram(
            ShareContent content,
            boolean isCircle
    ) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = content.targetUrl;
        // Type 0 selects the release build of the mini program, and the content's imageUrl field
        // is reused as the page path inside it.
        miniProgramObject.miniprogramType = 0;
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
        miniProgramObject.path = content.imageUrl;
        shareMedia(content, miniProgramObject, isCircle);
    }

    /**
     * Raw image bytes become the thumbnail first; a thumbnail bitmap, if present, is then applied
     * after them with setThumbImage.
     */
    public final void shareMedia(ShareContent content, WXMediaMessage.IMediaObject mediaObject, boolean isCircle) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        msg.title = content.title;
        msg.description = content.summary;

        byte[] imageData = content.imageData;
        if (imageData != null) {
            msg.thumbData = imageData;
        }

        Bitmap bitmap = content.thumbnail;
        if (bitmap != null) {
            // The bitmap is scaled to 128 and encoded as PNG only to measure its size; that copy
            // is recycled, and the thumbnail actually set is rescaled from the original.
            Bitmap thumb = ServiceFactory.scale(bitmap, 128);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, output);
            thumb.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The limit is 128 * 1024 = 131072 bytes: a 150000-byte PNG falls back to a 32 scale,
            // while a 90000-byte PNG keeps 128.
            if (result.length > 128 * 1024) {
                msg.setThumbImage(ServiceFactory.scale(content.thumbnail, 32));
            } else {
                msg.setThumbImage(ServiceFactory.scale(content.thumbnail, 128));
            }
        }

        sendMessage(msg, isCircle);
    }

    public final void sendMessage(WXMediaMessage message, boolean isCircle) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins the current millis with the app id string, for example
        // "1700000000000" plus the id, so each request gets a distinct tag.
        req.transaction = String.valueOf(System.currentTimeMillis() + "YOUR_WEIXIN_APP_ID");
        req.message = message;
        // isCircle true posts to the timeline (Moments); false sends to a chat session.
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }
}
