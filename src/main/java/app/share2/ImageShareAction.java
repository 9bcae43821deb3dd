/*
 * ShareAction that ends the loading state, draws the poster view built by SharePosterListener into
 * a bitmap and opens an image share for it. Its steps match DelayedShareTask, except that the
 * loading indicator and dialog are cleared here first. It is run through ServiceFactory.runAction
 * rather than being posted with a delay.
 */
package app.share2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;

import app.util.ServiceFactory;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ShareResultCallback;
import app.main.module.web.ShareAction;

import java.util.ArrayList;
import java.util.List;

public class ImageShareAction implements ShareAction {

    /**
     * Holds this package's launcher only for its activity; the share itself is started with the
     * separate app.share.ui.ShareLauncher.
     */
    public final ShareLauncher launcher;
    public final View view;

    public ImageShareAction(ShareLauncher launcher, View view) {

        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public void execute() {

        // Clearing the loading indicator and dialog comes before the capture and the new panel. In
        // the mini-program flow, the item listener makes these same two calls instead.
        launcher.activity.hideCommonLoading();
        ServiceFactory.dismissDialog(launcher.activity);

        Bitmap bitmap = ServiceFactory.viewToBitmap(view);

        final ShareContent shareParams = new ShareContent();
        shareParams.bitmap = bitmap;
        shareParams.image = bitmap;

        ShareItemFactory shareHelper = new ShareItemFactory(launcher.activity);
        //分享面板展示的条目类型
        List<Integer> showTypes = new ArrayList<>();
        // Entry types 257, 258 and 265 are the same set DelayedShareTask uses, so both poster
        // flows offer the same panel entries.
        showTypes.add(257);
        showTypes.add(258);
        showTypes.add(265);
        shareHelper.addItems(showTypes);

        FragmentManager fragmentManager = launcher.activity.getSupportFragmentManager();

        ShareResultCallback resultCallback = new ShareResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMessage) {
                // Result messages are shown to the user, and the result code is not checked.
                launcher.activity.showMessage(resultMessage);
            }
        };

        ShareParams params = new ShareParams();
        params.callback = null;
        params.dismissListener = null;
        params.contentData = shareParams;
        params.resultCallback = resultCallback;
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.content = shareHelper;
        params.mediaType = SnsMediaType.TYPE_IMAGE;
        params.platformCode = 0;
        params.fragmentManager = fragmentManager;
        params.title = null;
        params.description = null;

        // Fully qualified because this package has its own ShareLauncher; the instance is not
        // kept.
        new app.share.ui.ShareLauncher(launcher.activity, params);
    }
}
