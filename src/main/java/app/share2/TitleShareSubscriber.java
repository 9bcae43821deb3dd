/*
 * On a share reply, hides the loading indicator and builds mini program content from the request
 * title and the server's share URL, with items 257 and 264. It loads only the request image, with
 * a placeholder, and passes the result to TitleShareCallback along with the content, item factory,
 * share bean and request. Unlike ShareSubscriber, it fetches no user image.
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

public class TitleShareSubscriber extends GeneralObserverSubscriber {
    public final AppCommonShare share;
    public final AppShareRequestBean request;

    public TitleShareSubscriber(AppCommonShare share, AppShareRequestBean request){
        this.share = share;
        this.request = request;
    }

    @Override
    public void handleServerSuccess(Object o) {
        // The reply must be a CommonShareBean, or this cast throws.
        final CommonShareBean shareBean = (CommonShareBean) o;
        // hide the progress
        AppCommonShare.hideLoading(share);
        // holder to hold some important data
        ShareActivityHolder holder = new ShareActivityHolder(share.activity);
        final AppShareRequestBean shareRequest = request;
        final ShareContent content = new ShareContent();
        content.title = shareRequest.getShareTitle();
        content.imageUrl = shareBean.getShareUrl();
        ShareItemFactory itemFactory = new ShareItemFactory(holder.activity);
        List<Integer> list = new ArrayList<>();
        list.add(257);
        list.add(264);
        itemFactory.addItems(list);
        // 远程图片
        ImageRequest.ImageRequestBuilder picBuilder = new ImageRequest.ImageRequestBuilder();
        picBuilder.url = shareRequest.getImgUrl();
        picBuilder.placeholder = R.drawable.placeholder_share_picture;
        ImageRequest picRequest = picBuilder.build();
        // The share sheet opens only inside TitleShareCallback, and only for a non-null bitmap.
        picRequest.load(new TitleShareCallback(holder, content, itemFactory, shareBean, shareRequest));
    }

    /**
     * Failure only hides the loading indicator; no sheet or message follows.
     */
    @Override
    public void handleServerFailure(Throwable throwable, int i, String s) {
        // hide the progress
        AppCommonShare.hideLoading(share);
    }
}
