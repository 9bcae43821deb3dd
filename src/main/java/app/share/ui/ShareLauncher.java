/*
 * Runs one share request. The constructor copies ShareParams into fields, then either calls share
 * at once or shows a ShareDialogFragment that gets this launcher as its share callback. share
 * rebuilds the content with a default title and url plus a _share channel tag. It then handles
 * SMS, copy and gallery save on the device, or hands the content to ServiceFactory for a social
 * platform. Results from copy, save and platform shares end in notifyResult, which recycles
 * shareBitmap and forwards to resultListener.
 */
package app.share.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.telrozo.hanwei.R;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.syverio.sharelib.sns.config.SnsPlatform;

import app.share.ShareCallbackHolder;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.DismissListener;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.listener.ShareResultListener;

import app.util.ServiceFactory;

public class ShareLauncher {
    public Context context;
    /**
     * Dialog item factory; when it is null, the constructor skips the dialog and shares right
     * away.
     */
    public ShareItemFactory dialogOptions;
    public int platformCode;
    public SnsMediaType mediaType;
    public ShareContent content;
    /**
     * Receives each result passed to notifyResult; it may be null.
     */
    public ShareResultCallback resultListener;
    public ItemClickListener itemClickListener;
    public ShareSourceTypeEnum sourceType;


    /**
     * Fields are set before the null check, which still runs before any sharing starts. If a
     * third-party share follows, context must be an Activity.
     */
    public ShareLauncher(Context context, ShareParams shareParams) {
        this.context = context;
        this.title = shareParams.title;
        this.description = shareParams.description;
        this.dialogOptions = shareParams.content;
        this.content = shareParams.contentData;
        this.itemClickListener = shareParams.callback;
        this.resultListener = shareParams.resultCallback;
        this.sourceType = shareParams.sourceType;
        this.mediaType = shareParams.mediaType;
        this.platformCode = shareParams.platformCode;
        this.dismissListener = shareParams.dismissListener;
        this.fragmentManager = shareParams.fragmentManager;
        if (context == null) {
            throw new IllegalArgumentException(ShareLauncher.class.getName() + "`s Context is null");
        }

        // On this path share runs inside the constructor, so a copy result can reach
        // resultListener before the caller even holds the launcher.
        if (this.dialogOptions == null) {
            share(platformCode, mediaType);
        } else {
            //启动显示分享窗口
            ShareDialogFragment shareFragment = new ShareDialogFragment();
            shareFragment.setItemClickListener(itemClickListener);
            shareFragment.setDismissListener(dismissListener);
            shareFragment.setShareImage(this.content);
            shareFragment.setShareCallback(this);
            shareFragment.setContent(dialogOptions);
            shareFragment.setMediaType(mediaType);
            shareFragment.setTitle(title);
            shareFragment.setDescription(description);
            shareFragment.show(fragmentManager, "");
        }
    }

    public String title;
    public String description;
    public FragmentManager fragmentManager;
    public DismissListener dismissListener;

    /**
     * Bitmap given to third-party platforms as the image; only the platform branch of share sets
     * it, and notifyResult or releaseBitmap recycles it.
     */
    public Bitmap shareBitmap;

    /**
     * 按分享平台类型进行分享
     *
     * @param type 分享平台类型
     * @param mediaType     分享媒体类型
     */
    public void share(int type, SnsMediaType mediaType) {
        Context activity = context;
        // When content is null this rebuild is skipped: the local branch then does nothing, while
        // the platform branch reads content directly and needs it non-null.
        if (content != null) {
            String shareTitle = content.getTitle();
            // A null or empty title falls back to the string resource; likewise a null or empty
            // url falls back to the fixed shop address.
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = activity.getResources().getString(R.string.share_hanwei_shop_title);
            }
            int thumbnailResId = content.getThumbnailResId();
            Bitmap thumbnail = content.getThumbnail();
            String url = content.getUrl();
            if (TextUtils.isEmpty(url)) {
                url = "https://www.shop.example/";
            }
            String channel = "";
            // Maps the type to a channel tag; types with no case here, such as 265 or 272, keep
            // the empty channel and produce _share= with no value.
            switch (type) {
                case 261:
                    //新浪微博
                    channel = "sinawb";
                    break;
                case 257:
                    //微信好友
                    channel = "wxhy";
                    break;
                case 258:
                    //朋友圈
                    channel = "wxpyq";
                    break;
                case 259:
                    //QQ
                    channel = "qq";
                    break;
                case 260:
                    //QQ空间
                    channel = "qqkj";
                    break;
                case 262:
                    //短信
                    channel = "sms";
                    break;
                case 263:
                    //复制
                    channel = "copy";
                    break;
                case 264:
                case 273:
                    //海报/素材
                    channel = type==273?"material":"poster";
                    break;
            }
            // Picks the separator: a url ending in /p?a=1 shared with type 257 becomes
            // /p?a=1&_share=wxhy, while /p becomes /p?_share=wxhy.
            if (url.contains("?")) {
                url = url + "&_share=" + channel;
            } else {
                url = url + "?_share=" + channel;

            }
            // release has an empty body, so the fields read after it are still intact.
            content.release();
            String text = content.text;
            // sourceType must be non-null whenever content is, because its ordinal is read here.
            switch (sourceType.ordinal()) {
                case 0:
                    text = content.text;
                    break;
                case 1:
                    text = content.text;
                    break;
            }
            final Bitmap bitmap = content.bitmap;
            String imageUrl = content.getImageUrl();
            byte[] thumbData = content.getThumbData();

            // Swaps in a fresh instance that carries the adjusted title and url and the other
            // copied fields; image is not copied, so later steps never see it.
            content = new ShareContent();
            content.title = shareTitle;
            content.thumbnailResId = thumbnailResId;
            content.thumbnail = thumbnail;
            content.url = url;
            content.text = text;
            content.bitmap = bitmap;
            content.imageUrl = imageUrl;
            content.thumbData = thumbData;

        }


        // Types follow the comments above: 257 WEIXIN, 258 WEIXIN_CIRCLE, 259 QQ, 260 QZONE, 261
        // WEIBO, 262 SMS, 263 copy, 264 poster, 273 material, 265 save to gallery. The six codes
        // listed here run on the device.
        switch (type) {
            case 262:
            case 263:
            case 264:
            case 265:
            case 272:
            case 273:
                ShareContent shareContent = content;
                if (shareContent != null) {
                    String text = shareContent.text;
                    ImageSaver imageSaver = new ImageSaver();
                    // Type 264 reaches default and, like 272 and 273, does nothing except release
                    // the bitmap below.
                    switch (type) {
                        case 272:
                        case 273:
                            break;
                        // Copies text rather than url; empty text breaks out without calling
                        // notifyResult.
                        case 263:
                            //复制
                            if (TextUtils.isEmpty(text)) {
                                break;
                            }
                            ClipboardManager cmb = (ClipboardManager) activity
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("url", text);
                            cmb.setPrimaryClip(clipData);
                            notifyResult(4097,activity.getResources().getString(R.string.share_copy_copyed));
                            break;
                        // The save result comes back through ShareDelegateCallback into
                        // notifyResult.
                        case 265:
                            //保存到相册
                            imageSaver.saveToGallery(activity, content.bitmap, new ShareDelegateCallback(this));
                            break;
                        case 262:
                            //短信
                            Intent intent = new Intent();
                            // smsto: with no recipient opens an SMS composer with the text filled
                            // in; nothing is reported back.
                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("smsto:"));
                            intent.putExtra("sms_body", text);
                            context.startActivity(intent);
                            break;
                        default:
                            break;
                    }
                    releaseBitmap();
                }

                break;

            // Every code outside the local group lands here, and unmatched codes keep the WEIXIN
            // default; content must be non-null.
            default:
                //第三方分享
                int thumbnailResId = content.getThumbnailResId();
                Bitmap thumbnail = content.getThumbnail();
                // A non-null thumbnail wins over the decoded resource. For example, resId 5 plus a
                // thumbnail leaves the thumbnail in shareBitmap, while resId 0 with no thumbnail
                // leaves the field unchanged.
                if (thumbnailResId > 0) {
                    shareBitmap = BitmapFactory.decodeResource(activity.getResources(), thumbnailResId);
                }
                if (thumbnail != null) {
                    shareBitmap = thumbnail;
                }
                final ShareResultListener callback = (code, message) -> notifyResult(code, message);

                // Puts the forwarder in the singleton so results delivered elsewhere reach this
                // launcher; a later platform share from another launcher replaces it.
                ShareCallbackHolder.getInstance().callback = callback;
                SnsPlatform snsPlatform = SnsPlatform.WEIXIN;
                switch (type) {
                    case 259:
                        snsPlatform = SnsPlatform.QQ;
                        break;
                    case 260:
                        snsPlatform = SnsPlatform.QZONE;
                        break;
                    case 261:
                        snsPlatform = SnsPlatform.WEIBO;
                        break;
                    case 257:
                        snsPlatform = SnsPlatform.WEIXIN;
                        break;
                    case 258:
                        snsPlatform = SnsPlatform.WEIXIN_CIRCLE;
                        break;
                }
                app.share.content2.ShareContent snsShareContent = new app.share.content2.ShareContent();
                snsShareContent.thumbnail = content.bitmap;
                snsShareContent.title = content.getTitle();
                snsShareContent.summary = content.text;
                snsShareContent.image = shareBitmap;
                snsShareContent.targetUrl = content.getUrl();
                snsShareContent.mediaType=mediaType;
                snsShareContent.imageData = content.getThumbData();
                snsShareContent.imageUrl = content.getImageUrl();
                // Casting context to Activity throws ClassCastException for any other context;
                // ShareProxyCallback sends errors to notifyResult.
                ServiceFactory.share((Activity) context, snsPlatform, snsShareContent, new ShareProxyCallback(this));
                break;
        }
    }

    /**
     * Recycles shareBitmap without clearing the field, so the bitmap must not be drawn afterwards,
     * then forwards the result. Copy, both ShareCallback adapters and the holder callback call it.
     */
    public final void notifyResult(int code,String message) {
        if (null != shareBitmap) {
            shareBitmap.recycle();
        }
        if (null != resultListener) {
            resultListener.onResult(code, message);
        }
    }

    /**
     * Does the same recycle as notifyResult but reports nothing to resultListener.
     */
    public void releaseBitmap() {
        if (null != shareBitmap) {
            shareBitmap.recycle();
        }
    }
}
