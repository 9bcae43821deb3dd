/*
 * Receives the praise picture loaded for PraiseShareSubscriber and opens a mini program share
 * sheet with it. The picture is first wrapped by ShareHolder.buildShareView and then passed
 * through ServiceFactory.viewToBitmap. Choosing item 264 in that sheet inflates a praise poster,
 * fills it from the share info and share bean, and starts loading its picture and head image. It
 * then posts a ShareViewRunnable that turns the poster into an image share. The holder, content,
 * item factory and beans arrive through the constructor and are shared by the sheet and the poster
 * path.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.aldetec.hanwei.common.widgets.squre.SqureImageView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.AppShareRequestBean;

import common.rx.RxHelper;
import app.imageloader.callback.LoadCallback;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;

public class PraiseShareCallback implements LoadCallback{

    public final ShareHolder holder;
    /**
     * Content that already carries the title and share URL set by PraiseShareSubscriber; this
     * callback adds the bitmap.
     */
    public final ShareContent content;
    public final ShareItemFactory itemFactory;
    public final CommonShareBean shareBean;
    public final AppShareRequestBean.ShareInfoBean shareInfo;

    public PraiseShareCallback(ShareHolder holder,
                               ShareContent content,
                               ShareItemFactory itemFactory,
                               CommonShareBean shareBean,
                               AppShareRequestBean.ShareInfoBean shareInfo){
        this.holder = holder;
        this.content = content;
        this.itemFactory = itemFactory;
        this.shareBean = shareBean;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap ends the flow: no sheet opens and the holder's MessageCallback never gets
        // a result.
        if (bitmap != null) {
            // The loaded picture is placed in the holder layout's share_flag_image view, and that
            // whole view, not the raw picture, becomes the content bitmap.
            content.bitmap = ServiceFactory.viewToBitmap(holder.buildShareView(holder.activity, bitmap));
            FragmentManager fragmentManager = holder.activity.getSupportFragmentManager();
            ShareParams params = new ShareParams();
            params.callback = new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemId) {
                    // Only item 264 opens the poster; clicks on other items do nothing in this
                    // listener.
                    if (itemId == 264) {
                        // fill the praise poster and share it as an image once it is shown
                        View posterView = LayoutInflater.from(holder.activity).inflate(R.layout.poster_praise_share, null, false);
                        // The poster is inflated with no parent and is used only as a detached
                        // view handed to ShareViewRunnable.
                        SqureImageView qrcodeView = posterView.findViewById(R.id.praise_share_qrcode_view);
                        ImageView picView = posterView.findViewById(R.id.praise_share_pic_view);
                        ImageView headView = posterView.findViewById(R.id.praise_share_head_view);
                        TextView nickNameView = posterView.findViewById(R.id.tv_app_share_poster_article_name_author);
                        TextView titleView = posterView.findViewById(R.id.tv_app_share_poster_article_title);
                        TextView contentView = posterView.findViewById(R.id.tv_app_share_poster_article_content);
                        ((TextView) posterView.findViewById(R.id.tv_app_share_poster_article_prize)).setText("" + shareInfo.getPraiseCount());
                        nickNameView.setText(shareInfo.getNickName());
                        ServiceFactory.setText(titleView, shareInfo.getTitle());
                        ServiceFactory.setText(nickNameView, shareInfo.getNickName());
                        ServiceFactory.setText(contentView, shareInfo.getContent());
                        ImageRequest.ImageRequestBuilder picBuilder = new ImageRequest.ImageRequestBuilder();
                        picBuilder.url = shareInfo.getImg();
                        // Each image callback sets its bitmap only if one arrives, so a failed
                        // picture or head load leaves that ImageView as it was inflated.
                        picBuilder.build().load(new PicImageCallback(holder, picView));
                        ImageRequest.ImageRequestBuilder headBuilder = new ImageRequest.ImageRequestBuilder();
                        headBuilder.url = shareInfo.getHeadImg();
                        headBuilder.build().load(new HeadImageCallback(holder, headView));
                        String mpQrcode = shareBean.getMpQrcode();
                        // A null or empty QR string skips decoding. If decodeByteArray cannot
                        // decode the bytes it returns null, and the QR view is left unchanged.
                        if (!TextUtils.isEmpty(mpQrcode)) {
                            byte[] bytes = RxHelper.decodeBase64(mpQrcode, ",", 0);
                            Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (qrcodeBitmap != null) {
                                qrcodeView.setImageBitmap(qrcodeBitmap);
                            }
                        }
                        // Capture and image share run on the main thread 50 ms after this click,
                        // timed by this delay rather than by the two load callbacks above.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShareViewRunnable(holder, posterView), 50L);
                    }
                }
            };
            params.dismissListener = null;
            params.contentData = content;
            params.resultCallback = new ShareResultCallback() {
                @Override
                public void onResult(int code, String message) {
                    // Any result code, success or not, sends the same result-1 JSON to the
                    // holder's MessageCallback through sendResult.
                    holder.sendResult(holder.callback);
                }
            };
            params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            params.content = itemFactory;
            // Mini program media type for this sheet; the poster path switches to TYPE_IMAGE in
            // ShareViewRunnable.
            params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            params.platformCode = 0;
            params.fragmentManager = fragmentManager;
            params.title = null;
            params.description = null;
            new ShareLauncher(holder.activity, params);
        }
    }
}
