/*
 * Handles the server reply for a praise share, hiding the loading indicator first. On success,
 * when share info is present, it builds mini program share content and starts loading the head
 * image and the praise picture. The picture load goes to PraiseShareCallback, which opens the
 * sheet. The MessageCallback is carried in a ShareHolder so that later steps can report back.
 */
package app.share2;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.AppShareRequestBean;
import com.telrozo.hanwei.web.jsapi.AppCommonShare;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import jsbridge.webview.MessageCallback;

import java.util.ArrayList;
import java.util.List;

public class PraiseShareSubscriber extends GeneralObserverSubscriber {

    public final AppCommonShare share;
    public final MessageCallback callback;
    public final AppShareRequestBean request;

    public PraiseShareSubscriber(AppCommonShare share, MessageCallback callback, AppShareRequestBean request){
        this.share = share;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void handleServerSuccess(Object o) {
        // The reply must be a CommonShareBean; any other type throws ClassCastException on this
        // cast.
        final CommonShareBean shareBean = (CommonShareBean) o;
        // hide the progress
        AppCommonShare.hideLoading(share);
        // holder to hold some important data
        ShareHolder holder = new ShareHolder(share.activity, callback);
        // Without share info the method stops after hiding the loading indicator, so no sheet
        // opens and the callback receives nothing.
        if (request.getShareInfo() != null) {
            final AppShareRequestBean.ShareInfoBean shareInfo = request.getShareInfo();
            final ShareContent content = new ShareContent();
            // The title is the author's nickname with a fixed suffix appended.
            content.title = RxHelper.newBuilder("").append(shareInfo.getNickName())
                    .append(" \u53d1\u4e86\u4e00\u7bc7\u8d85\u8d5e\u7684\u5fc3\u5f97\uff0c\u5feb\u70b9\u6765\u770b\uff01")
                    .toString();
            // The server's share URL goes into imageUrl; the picture itself is attached later by
            // the load callback.
            content.imageUrl = shareBean.getShareUrl();
            ShareItemFactory itemFactory = new ShareItemFactory(holder.activity);
            List<Integer> list = new ArrayList<>();
            list.add(257);
            list.add(264);
            itemFactory.addItems(list);
            // 远程头像
            ImageRequest.ImageRequestBuilder headBuilder = new ImageRequest.ImageRequestBuilder();
            headBuilder.url = shareInfo.getHeadImg();
            ImageRequest headRequest = headBuilder.build();
            // EmptyBitmapCallback discards this head image; the poster path loads the head image
            // again on its own.
            headRequest.load(new EmptyBitmapCallback(holder));
            // 远程图片
            ImageRequest.ImageRequestBuilder picBuilder = new ImageRequest.ImageRequestBuilder();
            picBuilder.url = shareInfo.getImg();
            picBuilder.placeholder = R.drawable.placeholder_share_picture;
            ImageRequest picRequest = picBuilder.build();
            // The sheet opens only inside this callback, and only when it receives a non-null
            // bitmap.
            picRequest.load(new PraiseShareCallback(holder, content, itemFactory, shareBean, shareInfo));
        }
    }

    /**
     * Failure only hides the loading indicator; the MessageCallback is not invoked.
     */
    @Override
    public void handleServerFailure(Throwable throwable, int i, String s) {
        // hide the progress
        AppCommonShare.hideLoading(share);
    }
}
