/*
 * On a share reply, hides the loading indicator and builds mini program content titled from the
 * request, with the server's share URL and items 257 and 264. It starts a load of the user's own
 * image with NoOpBitmapCallback and a load of the request image. MiniProgramShareCallback receives
 * the request image along with the content, item factory, share bean and request.
 */
package app.share2;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.AppShareRequestBean;
import com.telrozo.hanwei.web.jsapi.AppCommonShare;

import app.imageloader.config.ImageRequest;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareSubscriber extends GeneralObserverSubscriber {
    public final AppCommonShare share;
    public final AppShareRequestBean request;

    public ShareSubscriber(AppCommonShare share, AppShareRequestBean request){
        this.share = share;
        this.request = request;
    }

    @Override
    public void handleServerSuccess(Object o) {
        // A reply that is not a CommonShareBean throws on this cast.
        final CommonShareBean shareBean = (CommonShareBean) o;
        AppCommonShare.hideLoading(share);
        ShareActivityHolder context = new ShareActivityHolder(share.activity);
        ShareContent shareContent = new ShareContent();
        shareContent.title = request.getShareTitle();
        shareContent.imageUrl = shareBean.getShareUrl();
        ShareItemFactory itemFactory = new ShareItemFactory(context.activity);
        List<Integer> list = new ArrayList<>();
        list.add(257);
        list.add(264);
        itemFactory.addItems(list);
        // 远程图片
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        // The URL comes from the activity's userInfo, and the loaded result goes to
        // NoOpBitmapCallback.
        builder.url = context.activity.userInfo.getImgUrl();
        ImageRequest imageRequest = builder.build();
        imageRequest.load(new NoOpBitmapCallback(context));
        // 远程图片
        ImageRequest.ImageRequestBuilder picBuilder = new ImageRequest.ImageRequestBuilder();
        picBuilder.url = request.getImgUrl();
        picBuilder.placeholder = R.drawable.placeholder_share_picture;
        // Reassigning the local drops only the reference to the first request, which has already
        // been started.
        imageRequest = picBuilder.build();
        imageRequest.load(new MiniProgramShareCallback(context, shareContent, itemFactory, shareBean, request));
    }

    @Override
    public void handleServerFailure(Throwable throwable, int i, String s) {
        // Failure only hides the loading indicator.
        AppCommonShare.hideLoading(share);
    }
}
