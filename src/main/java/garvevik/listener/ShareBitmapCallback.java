/*
 * Turns a rendered poster bitmap into a share sheet. It stores the bitmap on the share content,
 * builds the sheet's items, fills a ShareParams and starts a ShareLauncher from the list activity.
 */
package garvevik.listener;

import android.graphics.Bitmap;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.ui.ShareLauncher;

import goodsdetail.item.PosterView;

import java.util.ArrayList;
import java.util.List;

public class ShareBitmapCallback implements PosterView.BitmapCallback {
    public final ShareContent shareParams;
    public final GarveVikListActivity activity;

    public ShareBitmapCallback(GarveVikListActivity activity, ShareContent params) {
        this.activity = activity;
        this.shareParams = params;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // The same bitmap goes into both fields of the content, so share code reading either field
        // gets the poster.
        shareParams.bitmap = bitmap;
        shareParams.image = bitmap;
        ShareItemFactory itemFactory = new ShareItemFactory(activity);
        // The three codes in this list decide which items the factory adds to the sheet.
        List<Integer> contentCodeList = new ArrayList<>();
        contentCodeList.add(257);
        contentCodeList.add(258);
        contentCodeList.add(265);

        itemFactory.addItems(contentCodeList);

        ShareParams params = new ShareParams();
        params.callback = NoOpItemClickListener.INSTANCE;
        params.dismissListener = null;
        params.contentData = shareParams;
        // Whatever the platform, the result message is shown through the activity.
        params.resultCallback = (platformCode, message) -> {
            activity.showMessage(message);
        };
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.content = itemFactory;
        // The share is an image with platform code 0, no title, no description and no dismiss
        // listener.
        params.mediaType = SnsMediaType.TYPE_IMAGE;
        params.platformCode = 0;
        // The sheet uses the activity's support fragment manager.
        params.fragmentManager = activity.getSupportFragmentManager();
        params.title = null;
        params.description = null;
        new ShareLauncher(activity, params);
    }
}
