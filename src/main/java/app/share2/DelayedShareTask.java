/*
 * Runnable that draws a given view into a bitmap and starts an image share of it. The bitmap fills
 * both image fields of a ShareContent, and an item factory gets three panel entry types.
 * Everything is packed into ShareParams and handed to the share UI launcher.
 * MiniProgramShareCallback posts it on the main looper once the poster view has been filled in.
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
import app.share.ui.ShareLauncher;
import app.share.item.ShareItemFactory;
import app.share.listener.ShareResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义延时生成图片的逻辑
 */
public class DelayedShareTask implements Runnable{

    public final ShareActivityHolder context;
    public final View view;

    public DelayedShareTask(ShareActivityHolder context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void run() {

        // The capture happens when run() executes, not when the task is built, so the caller's
        // delay decides how much of the view's image loading has finished by then.
        Bitmap bitmap = ServiceFactory.viewToBitmap(view);

        final ShareContent shareParams = new ShareContent();
        shareParams.bitmap = bitmap;
        shareParams.image = bitmap;

        ShareItemFactory shareHelper = new ShareItemFactory(context.activity);
        //分享面板展示的条目类型
        List<Integer> showTypes = new ArrayList<>();
        showTypes.add(257);
        showTypes.add(258);
        showTypes.add(265);
        shareHelper.addItems(showTypes);

        FragmentManager fragmentManager = context.activity.getSupportFragmentManager();

        ShareResultCallback resultCallback = new ShareResultCallback() {
            @Override
            public void onResult(int resultCode, String resultMessage) {
                // Each share result's message is shown through the activity; the result code is
                // not looked at.
                context.activity.showMessage(resultMessage);
            }
        };

        ShareParams params = new ShareParams();
        // This panel only shares the finished image, so no item-click or dismiss listener is set.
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

        // The launcher instance is not kept; constructing it with the activity and params is the
        // only step taken with them.
        new ShareLauncher(context.activity, params);
    }
}
