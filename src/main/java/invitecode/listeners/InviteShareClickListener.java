/*
 * Share button of InviteCodeActivity. It builds the share content from the invite data, with a
 * title containing the nickname, a bundled thumbnail and the share URL. It then opens a share
 * panel as a mini program with two channels, routing share errors to onInviteCodeError and item
 * taps to showSharePoster.
 */
package invitecode.listeners;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeActivity;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;

import java.util.ArrayList;
import java.util.List;

public class InviteShareClickListener implements View.OnClickListener {
    public final InviteCodeActivity activity;

    public InviteShareClickListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no shareBean loaded, the tap does nothing at all.
        if (null != activity.shareBean) {
            if (null == activity.inviteCodeBean) {
                // If the invite data is still missing, this tap calls initContent and opens no
                // panel; the user has to tap again to share.
                activity.initContent();
            } else {
                // 分享
                ShareContent content = new ShareContent();
                // 文本
                content.title = activity.getString(R.string.invite_code_share_title, activity.inviteCodeBean.getNickname());
                // The thumbnail is decoded from a bundled drawable on every tap, on the calling
                // thread.
                content.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_invite_share_thumb);
                // The share URL is placed in imageUrl, not in any link field.
                content.imageUrl = activity.shareBean.getShareUrl();

                ShareItemFactory factory = new ShareItemFactory(activity);
                // channel ids offered in the share panel
                List<Integer> types = new ArrayList<>();
                // Only these two channel ids are offered in the panel; ShareImageTask uses 257
                // together with a different set.
                types.add(257);
                types.add(264);
                factory.addItems(types);

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Mini-program media type here, unlike the image type used by ShareImageTask.
                SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                // Share failures report code and message to onInviteCodeError.
                ShareResultCallback resultCallback = (code, message) -> activity.onInviteCodeError(code, message);
                // A tap on a panel item hands the view and its position to showSharePoster instead
                // of sharing directly.
                ItemClickListener itemClickListener = (view, position) -> activity.showSharePoster(view, position);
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
                // Building the ShareLauncher is what opens the panel; the instance is not kept.
                new ShareLauncher(activity, params);
            }
        }
    }
}
