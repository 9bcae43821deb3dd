/*
 * Receives a rendered poster bitmap and opens the share UI for it. It stores the bitmap in both
 * the bitmap and image fields of the given ShareContent and builds a ShareItemFactory with three
 * item codes. It then fills a ShareParams with the image media type, the TYPE_OTHER source, the
 * host activity's support FragmentManager, the no-op item-click listener and a result callback
 * that toasts the returned message on the fragment. Last, it hands the activity and these params
 * to a new ShareLauncher.
 */
package app.goodsdetail.bottom.callback;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.share.ShareParams;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;

import goodsdetail.item.PosterView;

import java.util.ArrayList;
import java.util.List;

public class ShareBitmapCallback implements PosterView.BitmapCallback {
    public final GoodsDetailBottomBaseFragment fragment;
    public final ShareContent shareParams;

    public ShareBitmapCallback(GoodsDetailBottomBaseFragment fragment, ShareContent shareParams) {
        this.fragment = fragment;
        this.shareParams = shareParams;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // The same bitmap goes into both bitmap and image, so content consumers that read either
        // field get the poster.
        shareParams.bitmap = bitmap;
        shareParams.image = bitmap;
        ShareItemFactory shareItemFactory = new ShareItemFactory(fragment.getActivity());
        List<Integer> itemList = new ArrayList<>();
        itemList.add(257);
        itemList.add(258);
        itemList.add(265);
        // The share items are defined only by these three integer codes, and ShareItemFactory
        // decides what each one shows.
        shareItemFactory.addItems(itemList);
        // The FragmentManager comes from the host activity, obtained through the fragment's static
        // getHostActivity, not from the fragment's own child manager.
        FragmentManager supportFragmentManager = GoodsDetailBottomBaseFragment.getHostActivity(fragment).getSupportFragmentManager();
        ShareContent contentData = shareParams;
        SnsMediaType mediaType = SnsMediaType.TYPE_IMAGE;
        // The integer status is ignored; only the message reaches the toast.
        ShareResultCallback resultCallback = (i, message) -> fragment.showCommonToast(message);
        NoOpViewCallback itemClickListener = NoOpViewCallback.INSTANCE;
        FragmentActivity activity = fragment.getActivity();
        ShareParams params = new ShareParams();
        params.callback = itemClickListener;
        params.dismissListener = null;
        params.contentData = contentData;
        params.resultCallback = resultCallback;
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.content = shareItemFactory;
        params.mediaType = mediaType;
        params.platformCode = 0;
        params.fragmentManager = supportFragmentManager;
        params.title = null;
        params.description = null;
        // The launcher is not kept; constructing it with the activity and params is the whole
        // call.
        new ShareLauncher(activity, params);
    }
}
