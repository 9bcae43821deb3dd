/*
 * Plain holder for one share request; the ShareLauncher constructor reads it field by field, and
 * nothing is validated here.
 */
package app.share;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;

import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.DismissListener;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;

/**
 * <p>
 *     分享参数
 */
public class ShareParams {
    public String title;
    public String description;
    public FragmentManager fragmentManager;
    public ShareContent contentData;
    /**
     * Item factory for the share dialog; if it is null, ShareLauncher shares at once with
     * platformCode and mediaType and shows no dialog.
     */
    public ShareItemFactory content;
    public ItemClickListener callback;
    public ShareResultCallback resultCallback;
    public ShareSourceTypeEnum sourceType;
    public SnsMediaType mediaType;
    public int platformCode;
    public DismissListener dismissListener;
}
