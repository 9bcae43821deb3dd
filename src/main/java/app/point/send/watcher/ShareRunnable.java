/*
 * Opens the share sheet for a captured view once this runs. It hides the loading state, turns the
 * view into a bitmap, lists three share platforms and passes a ShareParams bundle to
 * ShareLauncher. Picking an item finishes the activity, a share result is shown as a message, and
 * dismissing the sheet cancels the red packet through the give view model.
 */
package app.point.send.watcher;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.DismissListener;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareRunnable implements Runnable {
    public final GivePointActivity activity;
    public final View view;

    public ShareRunnable(GivePointActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.hideCommonLoading();
        ShareContent shareContent = new ShareContent();
        // The same bitmap is stored in both the image and bitmap fields.
        shareContent.image = shareContent.bitmap = ServiceFactory.viewToBitmap(view);

        ShareItemFactory itemFactory = new ShareItemFactory(activity);
        List<Integer> platformIds = new ArrayList<>();
        // Platform codes are passed to ShareItemFactory.addItems in this order.
        platformIds.add(257);
        platformIds.add(258);
        platformIds.add(265);
        itemFactory.addItems(platformIds);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SnsMediaType type = SnsMediaType.TYPE_IMAGE;
        ShareResultCallback resultCallback = (code, message) -> {
            activity.showMessage(message);
        };
        // Any item click finishes the activity, whatever platformCode it carries.
        ItemClickListener callback = (itemView, platformCode) -> {
            activity.finish();
        };
        // Reuses the activity's cancel form, setting the current packetId on it before the cancel
        // request is sent.
        DismissListener dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                String packetId = activity.packetId;
                activity.cancelRedPacketForm.setPacketId(packetId);
                activity.giveViewModel.cancelRedPacket(activity.cancelRedPacketForm);
            }
        };
        ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        ShareParams share = new ShareParams();
        share.callback = callback;
        share.dismissListener = dismissListener;
        share.contentData = shareContent;
        share.resultCallback = resultCallback;
        share.sourceType = sourceType;
        share.content = itemFactory;
        share.mediaType = type;
        // platformCode 0 and the null title and description are passed as set; the share content
        // is the image alone.
        share.platformCode = 0;
        share.fragmentManager = fragmentManager;
        share.title = null;
        share.description = null;

        // Only the constructor is called; the launcher instance is not kept.
        new ShareLauncher(activity, share);
    }
}
