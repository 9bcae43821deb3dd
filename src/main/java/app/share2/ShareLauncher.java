/*
 * Starts the share flow. share() fills a ShareContent with a title and link, sets panel entry
 * types 257 and 264, and requests the cover image. Everything after that happens in
 * ShareBitmapCallback once the image loads.
 */
package app.share2;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.RightTitleBarBean;

import app.imageloader.config.ImageRequest;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装分享参数并启动分享弹窗
 */
public class ShareLauncher {

    /**
     * Read by ShareBitmapCallback, SharePosterListener and ImageShareAction for UI calls and the
     * fragment manager.
     */
    public BaseActivity activity;

    public ShareLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    public void share(final RightTitleBarBean.InfoBean infoBean, CommonShareBean shareBean) {

        final ShareContent shareParams = new ShareContent();
        shareParams.title = infoBean.getShareTitle();
        // The share bean's URL goes into imageUrl, while the cover picture itself comes from
        // infoBean.getImgUrl() below.
        shareParams.imageUrl = shareBean.getShareUrl();

        final ShareItemFactory shareHelper = new ShareItemFactory(activity);
        //分享面板展示的条目类型
        List<Integer> showTypes = new ArrayList<Integer>();
        showTypes.add(257);
        // Entry type 264 is the one SharePosterListener reacts to by building a poster.
        showTypes.add(264);
        shareHelper.addItems(showTypes);

        //获取图片
        ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
        imageRequest.url = infoBean.getImgUrl();
        // The placeholder applies only to this cover request; the poster's banner request sets
        // none.
        imageRequest.placeholder = R.mipmap.mine_default_portrait;

        //封面
        imageRequest.build().load(new ShareBitmapCallback(this, shareParams, shareHelper, shareBean, infoBean));
    }
}
