/*
 * Builds a webpage share for a title-bar share button and launches it with a two-item panel. The
 * title, text and image come from the page's InfoBean, while the link comes from the server's
 * CommonShareBean. Both beans must therefore be present before share is called.
 */
package app.share2;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.RightTitleBarBean;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.ui.ShareLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Title-bar share of business type 5: the page's link, with its title and text, to WeChat.
 */
public class WebPageShareHandler {

    public BaseActivity activity;

    public WebPageShareHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void share(RightTitleBarBean.InfoBean infoBean, CommonShareBean shareBean) {
        ShareContent content = new ShareContent();
        content.title = infoBean.getShareTitle();
        content.text = infoBean.getContent();
        // The link is the server-issued URL, not any value from infoBean.
        content.url = shareBean.getShareUrl();
        content.imageUrl = infoBean.getImgUrl();
        content.thumbnailResId = activity.getApplicationInfo().icon;

        ShareItemFactory itemFactory = new ShareItemFactory(activity);
        List<Integer> list = new ArrayList<>();
        // Only two item codes are added here; ReportShareHandler adds a third.
        list.add(257);
        list.add(258);
        itemFactory.addItems(list);

        ShareParams params = new ShareParams();
        params.contentData = content;
        params.content = itemFactory;
        // The callback shows whatever message the share library returns, for success and failure
        // alike.
        params.resultCallback = (code, message) -> activity.showMessage(message);
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.mediaType = SnsMediaType.TYPE_WEBPAGE;
        params.fragmentManager = activity.getSupportFragmentManager();
        new ShareLauncher(activity, params);
    }
}
