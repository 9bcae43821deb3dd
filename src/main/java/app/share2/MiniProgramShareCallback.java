/*
 * Image-load callback for the mini-program share. Once the cover bitmap arrives, it stores it in
 * the prepared ShareContent and opens a share panel with mini-program media. The panel's item
 * listener handles entry type 264: it inflates a poster layout, fills in nickname, guide tips,
 * title, banner, user icon and a QR code decoded from the share bean, and clears the loading UI.
 * It then posts DelayedShareTask 50 ms later to capture the poster and share it as an image. The
 * listener reads the constructor fields when clicked, not when built.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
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
import app.util.ServiceFactory;
import app.imageloader.callback.LoadCallback;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.ui.ShareLauncher;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;

/**
 * 加载分享封面图片回调
 */
public class MiniProgramShareCallback implements LoadCallback {

    /**
     * Supplies the activity, whose user info provides the poster's nickname and icon URL.
     */
    public final ShareActivityHolder context;
    public final ShareContent shareParams;
    public final ShareItemFactory shareHelper;
    public final CommonShareBean shareBean;
    /**
     * Source of the banner URL, the share title and the optional guide tips shown on the poster.
     */
    public final AppShareRequestBean requestBean;

    public MiniProgramShareCallback(ShareActivityHolder context, ShareContent shareParams, ShareItemFactory shareHelper, CommonShareBean shareBean, AppShareRequestBean requestBean) {
        this.context = context;
        this.shareParams = shareParams;
        this.shareHelper = shareHelper;
        this.shareBean = shareBean;
        this.requestBean = requestBean;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

        // A null bitmap ends the flow here: no panel is opened and nothing is shown.
        if (bitmap != null) {
            shareParams.bitmap = bitmap;

            FragmentManager fragmentManager = context.activity.getSupportFragmentManager();

            // Results from this panel are ignored; only the later image share reports messages.
            ShareResultCallback resultCallback = new ShareResultCallback() {
                @Override
                public void onResult(int resultCode, String resultMessage) {
                }
            };

            // Only a position equal to 264 triggers any work; other values fall through with no
            // action in this listener.
            ItemClickListener itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //海报条目
                    if (position == 264) {
                        //生成视图
                        View inflate = LayoutInflater.from(context.activity).inflate(R.layout.view_share_mini_program_poster, null, false);
                        // The layout was inflated with no parent and is not added to any window
                        // here. Its child views are filled in below, and then the whole tree is
                        // captured.
                        SqureImageView rxImg = inflate.findViewById(R.id.ivQrcode);
                        ImageView imgUrl = inflate.findViewById(R.id.ivBanner);
                        ImageView mineIcon = inflate.findViewById(R.id.ivMineIcon);
                        TextView mineTitle = inflate.findViewById(R.id.tvMineTitle);
                        TextView tvNickname = inflate.findViewById(R.id.tvNickname);
                        TextView tvGuideTips = inflate.findViewById(R.id.tvGuideTips);

                        tvNickname.setText(context.activity.userInfo.getNickname());

                        // Guide tips are set only when shareInfo exists and its tips are
                        // non-empty; otherwise the layout's own text stays.
                        if (requestBean.getShareInfo() != null && !TextUtils.isEmpty(requestBean.getShareInfo().getGuideTips())) {
                            tvGuideTips.setText(requestBean.getShareInfo().getGuideTips());
                        }

                        ServiceFactory.setText(mineTitle, requestBean.getShareTitle());

                        //获取图片
                        ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
                        imageRequest.url = requestBean.getImgUrl();
                        // Banner and user icon load through ShareImageCallback, which sets each
                        // bitmap into its view when it arrives and skips null results.
                        imageRequest.build().load(new ShareImageCallback(context, imgUrl));

                        //用户图标
                        imageRequest = new ImageRequest.ImageRequestBuilder();
                        imageRequest.url = context.activity.userInfo.getImgUrl();
                        imageRequest.build().load(new ShareImageCallback(context, mineIcon));

                        // The QR code arrives inline as a string and is decoded with a comma
                        // passed as the separator argument, then turned into a bitmap. An empty
                        // string leaves the QR view untouched, and a null result from
                        // BitmapFactory is skipped.
                        String mpQrcode = shareBean.getMpQrcode();
                        if (!TextUtils.isEmpty(mpQrcode)) {
                            byte[] decodedBytes = RxHelper.decodeBase64(mpQrcode, ",", Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                            if (bitmap != null) {
                                rxImg.setImageBitmap(bitmap);
                            }
                        }

                        // The loading indicator and dialog are cleared before the delayed capture
                        // is scheduled.
                        context.activity.hideCommonLoading();
                        ServiceFactory.dismissDialog(context.activity);

                        // The capture is deferred 50 ms on the main thread instead of running now.
                        // This gives the banner and icon loads started above that long to reach
                        // their views; any that arrive later are not in the captured bitmap.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedShareTask(context, inflate), 50);
                    }
                }
            };

            ShareParams params = new ShareParams();
            // The click listener is what turns the poster entry into an image share; the dismiss
            // listener, title and description stay null.
            params.callback = itemClickListener;
            params.dismissListener = null;
            params.contentData = shareParams;
            params.resultCallback = resultCallback;
            params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            params.content = shareHelper;
            // Mini-program media for this panel; the poster share that follows uses image media
            // instead.
            params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            params.platformCode = 0;
            params.fragmentManager = fragmentManager;
            params.title = null;
            params.description = null;

            new ShareLauncher(context.activity, params);
        }
    }
}
