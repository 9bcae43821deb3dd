/*
 * Click listener for the mini-program panel opened by ShareBitmapCallback. For entry type 264 it
 * inflates a poster layout and fills in title, content text, banner and QR code from the beans
 * held by that callback. It then runs ImageShareAction to capture the poster and share it as an
 * image. Unlike MiniProgramShareCallback, it schedules no delay of its own before the capture.
 */
package app.share2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.squre.SqureImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.RightTitleBarBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import app.share.listener.ItemClickListener;

/**
 * 生成分享海报
 */
public class SharePosterListener implements ItemClickListener {

    public final ShareBitmapCallback bitmapCallback;

    public SharePosterListener(ShareBitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    @Override
    public void onItemClick(View view, int position) {
        //海报条目
        if (position == 264) {

            // All inputs are read from the callback at click time, so they reflect its fields at
            // that moment.
            final ShareLauncher shareLauncher = bitmapCallback.shareLauncher;
            CommonShareBean shareBean = bitmapCallback.shareBean;
            RightTitleBarBean.InfoBean infoBean = bitmapCallback.infoBean;

            //生成视图
            View inflate = LayoutInflater.from(shareLauncher.activity).inflate(R.layout.view_shopping_share_poster, null, false);
            // The poster view has no parent and is not attached here; it is only filled in and
            // then captured.
            ImageView imgUrl = inflate.findViewById(R.id.ivBanner);
            TextView tvTitle = inflate.findViewById(R.id.tvTitle);
            // The content text below has each literal backslash followed by n replaced with a real
            // line break, so content sent as a, backslash, n, b shows a and b on two lines.
            TextView tvContent = inflate.findViewById(R.id.tvContent);

            //标题
            ServiceFactory.setText(tvTitle, infoBean.getShareTitle());
            //描述
            tvContent.setText(infoBean.getContent().replace("\\n", "\n"));

            //获取图片
            ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
            imageRequest.url = infoBean.getImgUrl();

            // The banner arrives through CoverImageCallback, which ignores a null bitmap.
            imageRequest.build().load(new CoverImageCallback(shareLauncher, imgUrl));

            SqureImageView rxImg = inflate.findViewById(R.id.ivQrcode);

            // The QR string is decoded with a comma passed as the separator argument. An empty
            // string, or a null bitmap from BitmapFactory, leaves the QR view unchanged.
            String mpQrcode = shareBean.getMpQrcode();
            if (!TextUtils.isEmpty(mpQrcode)) {
                byte[] decodedBytes = RxHelper.decodeBase64(mpQrcode, ",", Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (bitmap != null) {
                    rxImg.setImageBitmap(bitmap);
                }
            }

            // ImageShareAction clears the loading UI, captures inflate and opens the image share
            // with it.
            ServiceFactory.runAction(new ImageShareAction(shareLauncher, inflate));
        }
    }
}
