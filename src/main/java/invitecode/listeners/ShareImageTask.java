/*
 * Runnable that renders a view into a bitmap and opens an image-share panel with three channels;
 * share results are shown as a plain message.
 */
package invitecode.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;

import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareImageTask implements Runnable{
    public final InviteCodeActivity activity;
    public final View view;

    public ShareImageTask(InviteCodeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Hides the loading indicator before capturing the view. This touches views and the
        // fragment manager, so it has to run on the main thread.
        activity.hideCommonLoading();
        // The bitmap is taken from whatever the view shows at the moment the task runs.
        Bitmap bitmap = ServiceFactory.viewToBitmap(view);
        ShareContent content = new ShareContent();
        content.bitmap = bitmap;
        // The same bitmap goes into both the bitmap and the image fields.
        content.image = bitmap;

        ShareItemFactory factory = new ShareItemFactory(activity);
        // channel ids offered in the share panel
        List<Integer> types = new ArrayList<>();
        // Three channel ids are offered; 257 also appears in InviteShareClickListener's panel.
        types.add(257);
        types.add(258);
        types.add(265);
        factory.addItems(types);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Shared as an image, not as a mini program.
        SnsMediaType mediaType = SnsMediaType.TYPE_IMAGE;
        // Whatever message the share returns, success or failure, is shown as it is.
        ShareResultCallback resultCallback = (code, message) -> activity.showMessage(message);
        // Item taps do nothing extra here, unlike the link share that opens a poster.
        ItemClickListener itemClickListener = (item, position) -> {
        };
        ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;

        ShareParams params = new ShareParams();
        params.callback = itemClickListener;
        params.title = null;
        params.contentData = content;
        params.resultCallback = resultCallback;
        params.sourceType = sourceType;
        params.content = factory;
        params.mediaType = mediaType;
        params.platformCode = 0;
        params.fragmentManager = fragmentManager;
        params.description = null;
        params.dismissListener = null;
        // Constructing the launcher opens the panel; no reference is kept.
        new ShareLauncher(activity, params);
    }
}
