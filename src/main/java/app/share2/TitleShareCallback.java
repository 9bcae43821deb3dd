/*
 * Receives the picture loaded for TitleShareSubscriber and opens a mini program share sheet that
 * uses it directly as the content bitmap. Choosing item 264 inflates a title poster and sets the
 * request's share title and the QR code from the share bean. It then posts a PlainShareRunnable
 * that turns the poster into an image share. Unlike the praise flow it carries no MessageCallback,
 * so neither sheet reports back.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;

public class TitleShareCallback implements LoadCallback{

    public final ShareActivityHolder holder;
    public final ShareContent content;
    public final ShareItemFactory itemFactory;
    public final CommonShareBean shareBean;
    public final AppShareRequestBean shareRequest;

    public TitleShareCallback(ShareActivityHolder holder,
                              ShareContent content,
                              ShareItemFactory itemFactory,
                              CommonShareBean shareBean,
                              AppShareRequestBean shareRequest){
        this.holder = holder;
        this.content = content;
        this.itemFactory = itemFactory;
        this.shareBean = shareBean;
        this.shareRequest = shareRequest;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap ends the flow and no sheet opens.
        if (bitmap != null) {
            // The raw loaded picture is used as it is, whereas the praise flow wraps it in a
            // layout first.
            content.bitmap = bitmap;
            FragmentManager fragmentManager = holder.activity.getSupportFragmentManager();
            ShareParams params = new ShareParams();
            params.callback = new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemId) {
                    // Only item 264 builds the poster; clicks on other items do nothing in this
                    // listener.
                    if (itemId == 264) {
                        // fill the title poster and share it as an image once it is shown
                        View posterView = LayoutInflater.from(holder.activity).inflate(R.layout.poster_title_share, null, false);
                        // The QR view is found by the praise_share_qrcode_view id inside the title
                        // poster layout.
                        SqureImageView qrcodeView = posterView.findViewById(R.id.praise_share_qrcode_view);
                        ((TextView) posterView.findViewById(R.id.title_share_title_text)).setText(shareRequest.getShareTitle());
                        String mpQrcode = shareBean.getMpQrcode();
                        // A null or empty QR string, or bytes that BitmapFactory cannot decode,
                        // leave the QR view as it was inflated.
                        if (!TextUtils.isEmpty(mpQrcode)) {
                            byte[] bytes = RxHelper.decodeBase64(mpQrcode, ",", 0);
                            Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (qrcodeBitmap != null) {
                                qrcodeView.setImageBitmap(qrcodeBitmap);
                            }
                        }
                        // Capture and share happen on the main thread 50 ms later, after this
                        // listener has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new PlainShareRunnable(holder, posterView), 50L);
                    }
                }
            };
            params.dismissListener = null;
            params.contentData = content;
            // Results from the mini program sheet are ignored.
            params.resultCallback = new ShareResultCallback() {
                @Override
                public void onResult(int code, String message) {
                }
            };
            params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            params.content = itemFactory;
            params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            params.platformCode = 0;
            params.fragmentManager = fragmentManager;
            params.title = null;
            params.description = null;
            new ShareLauncher(holder.activity, params);
        }
    }
}
