/*
 * Captures a filled praise poster view through ServiceFactory.viewToBitmap and opens an image
 * share sheet with items 257, 258 and 265. PraiseShareCallback posts it 50 ms after item 264 is
 * chosen. Its result callback both reports result 1 to the holder's MessageCallback and shows the
 * message.
 */
package app.share2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareViewRunnable implements Runnable {

    public final ShareHolder holder;
    public final View view;

    public ShareViewRunnable(ShareHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        // The view is read when the runnable runs, after the delay, so whatever images are on the
        // poster at that moment are part of the capture.
        Bitmap bitmap = ServiceFactory.viewToBitmap(view);
        ShareContent content = new ShareContent();
        content.bitmap = bitmap;
        content.image = bitmap;
        ShareItemFactory itemFactory = new ShareItemFactory(holder.activity);
        List<Integer> list = new ArrayList<>();
        list.add(257);
        list.add(258);
        list.add(265);
        itemFactory.addItems(list);
        FragmentManager fragmentManager = holder.activity.getSupportFragmentManager();
        ShareParams params = new ShareParams();
        // An empty listener, so item clicks in this sheet do nothing extra; item 264 is not in
        // this sheet's list.
        params.callback = new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemId) {
            }
        };
        params.dismissListener = null;
        params.contentData = content;
        params.resultCallback = new ShareResultCallback() {
            @Override
            public void onResult(int code, String message) {
                // sendResult runs before the message is shown and reports result 1 whatever the
                // code.
                holder.sendResult(holder.callback);
                holder.activity.showMessage(message);
            }
        };
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.content = itemFactory;
        params.mediaType = SnsMediaType.TYPE_IMAGE;
        params.platformCode = 0;
        params.fragmentManager = fragmentManager;
        params.title = null;
        params.description = null;
        new ShareLauncher(holder.activity, params);
    }
}
