/*
 * Opens a goods share poster and then a share sheet that offers the poster's bitmap as an image.
 * The lambda passed to the poster builds the sheet once the poster hands back its bitmap. Only the
 * activity is kept between calls, and everything else is built fresh for each share.
 */
package app.share2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.ui.ShareLauncher;
import goodsdetail.item.PosterView;

import java.util.ArrayList;
import java.util.List;

public class GoodsShareHandler {
    /**
     * Activity used to show the poster, to get the fragment manager and to display result
     * messages.
     */
    public BaseActivity activity;

    public GoodsShareHandler(BaseActivity activity){
        this.activity = activity;
    }

    public void share(final CommonShareBean shareBean, GoodsDetailBean goodsDetailBean, final View itemView, int itemId){
        // Only item id 264 does anything; any other id returns without showing a poster or a
        // sheet.
        if (itemId == 264) {
            final ShareContent content = new ShareContent();
            // 商品分享海报弹框
            PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
            posterBuilder.newComer = true;
            posterBuilder.goodsDetail = goodsDetailBean;
            // The mini program QR code string from the share bean goes into the poster's
            // imageBase64 field, and the user id becomes its subtitle.
            posterBuilder.imageBase64 = shareBean.getMpQrcode();
            posterBuilder.subTitle = shareBean.getUserId();
            // Runs when the poster delivers its bitmap; that one bitmap becomes both the content's
            // bitmap and its image before the sheet is built.
            posterBuilder.show(activity, (Bitmap bitmap) -> {
                content.bitmap = bitmap;
                content.image = bitmap;
                ShareItemFactory itemFactory = new ShareItemFactory(activity);
                List<Integer> list = new ArrayList<>();
                list.add(257);
                list.add(258);
                list.add(265);
                itemFactory.addItems(list);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                ShareParams params = new ShareParams();
                // A no-op click listener, so item clicks in this sheet trigger nothing extra here.
                params.callback = (itemView1, itemId1) -> {};
                params.dismissListener = null;
                params.contentData = content;
                // Share results go through showToast, which shows only the message text.
                params.resultCallback = (code, message) -> showToast(code, message);
                params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                params.content = itemFactory;
                params.mediaType = SnsMediaType.TYPE_IMAGE;
                params.platformCode = 0;
                params.fragmentManager = fragmentManager;
                params.title = null;
                params.description = null;
                new ShareLauncher(activity, params);
            });
        }
    }

    /**
     * The code is ignored; only the message is shown through the activity.
     */
    public void showToast(int code, String message){
        activity.showMessage(message);
    }
}
