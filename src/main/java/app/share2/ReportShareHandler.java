/*
 * Builds a webpage share from a ShareReportBean and hands it to ShareLauncher with a panel of
 * three platform items. The title, text, link and image come from the report, and the thumbnail is
 * the app's icon resource.
 */
package app.share2;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.common.share.model.ShareReportBean;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.ui.ShareLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a report page as a link: WeChat friends, timeline, or copy.
 */
public class ReportShareHandler {

    public BaseActivity activity;

    public ReportShareHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void share(ShareReportBean report) {
        ShareContent content = new ShareContent();
        content.title = report.getTitle();
        content.text = report.getContent();
        content.url = report.getShareUrl();
        content.imageUrl = report.getImgUrl();
        // getApplicationInfo().icon is the resource id of the application icon, which is used as
        // the card thumbnail.
        content.thumbnailResId = activity.getApplicationInfo().icon;

        ShareItemFactory itemFactory = new ShareItemFactory(activity);
        List<Integer> list = new ArrayList<>();
        // The item codes go to ShareItemFactory as given; this list decides which entries the
        // panel shows and in what order.
        list.add(257);
        list.add(258);
        list.add(263);
        itemFactory.addItems(list);

        ShareParams params = new ShareParams();
        params.contentData = content;
        params.content = itemFactory;
        // Every result, whether it succeeded or not, is shown to the user as the callback's
        // message.
        params.resultCallback = (code, message) -> activity.showMessage(message);
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.mediaType = SnsMediaType.TYPE_WEBPAGE;
        params.fragmentManager = activity.getSupportFragmentManager();
        new ShareLauncher(activity, params);
    }
}
