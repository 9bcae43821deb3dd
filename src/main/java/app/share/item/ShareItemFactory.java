/*
 * Turns a list of numeric platform ids into ShareItems for a share panel and appends them in order
 * to a list that getItems hands out. resolve maps each id to strings and drawables from the app's
 * resources plus a fixed icon colour, and ShareItem's defaults fill the rest. resolve reads the
 * selected flag as it runs, so the flag must be set before addItems for it to reach the items that
 * call adds.
 */
package app.share.item;

import android.content.Context;

import com.telrozo.hanwei.R;

import java.util.ArrayList;
import java.util.List;

public class ShareItemFactory {

    public ArrayList<ShareItem> items;
    public Context context;
    /**
     * Copied into each new item's useImageIcon; changing it later leaves items already added
     * untouched.
     */
    public boolean selected = true;
    public ShareItemFactory(Context context) {
        this.items = new ArrayList<>();
        this.context=context;
    }

    /**
     * Appends rather than replaces, so calling twice with the same ids gives duplicate items; a
     * null or empty list adds nothing.
     */
    public void addItems(List<Integer> resendItems) {
        if (resendItems == null || resendItems.size() == 0) {
            return;
        }

        // Each Integer is unboxed, so a null element in the list throws NullPointerException.
        for (int id : resendItems) {
            this.items.add(resolve(id));
        }
    }

    /**
     * An id not listed below still yields an item, with only id and useImageIcon set. Name and icon
     * stay null or 0, iconColor stays 0, and ShareItem's defaults fill the iconSize, text colour and text
     * size.
     */
    private ShareItem resolve(int id) {
        ShareItem.ItemSpec spec = new ShareItem.ItemSpec();
        spec.id = id;
        spec.useImageIcon=selected;
        // Ids 257 to 265, 272 and 273 are mapped, and 266 to 271 fall to the default described
        // above. Every mapped case reads two strings from the Context. The colours are ARGB hex
        // literals with alpha ff, so they are stored as negative ints; none is zero, so ShareItem
        // never swaps one for a default.
        switch (id) {
            case 257:
                spec.icon=context.getString(R.string.ic_weixin);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_wechat);
                spec.iconColor = 0xff73c48f;
                break;
            case 258:
                spec.icon=context.getString(R.string.ic_weixin_circle);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat_circle;
                spec.name = context.getString(R.string.share_platform_wechat_circle);
                spec.iconColor = 0xfff96854;
                break;
            case 259:
                spec.icon=context.getString(R.string.ic_qq);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_qq);
                spec.iconColor = 0xfff5a623;
                break;
            case 260:
                spec.icon=context.getString(R.string.ic_qzone);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_qzone);
                spec.iconColor = 0xfff5a623;
                break;
            case 261:
                spec.icon=context.getString(R.string.ic_weibo);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_weibo);
                spec.iconColor = 0xff6b98e9;
                break;
            case 262:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_msg);
                spec.iconColor = 0xfff96854;
                break;
            // From here down, cases reuse the ic_share_messagr icon string and differ in name,
            // drawable and colour.
            case 263:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_wechat;
                spec.name = context.getString(R.string.share_platform_copy);
                spec.iconColor = 0xff73c48f;
                break;
            case 264:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_poster;
                spec.name = context.getString(R.string.share_platform_poster);
                spec.iconColor = 0xff73c48f;
                break;
            case 265:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_save_local;
                spec.name = context.getString(R.string.share_platform_save_local);
                spec.iconColor = 0xff73c48f;
                break;
            case 273:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_materail_down;
                spec.name = context.getString(R.string.share_platform_material_down);
                spec.iconColor = 0xff73c48f;
                break;
            case 272:
                spec.icon=context.getString(R.string.ic_share_messagr);
                spec.iconRes=R.drawable.share_lib_bottom_icon_join_store;
                spec.name = context.getString(R.string.share_platform_join_store);
                spec.iconColor = 0xff73c48f;
                break;
        }

        return new ShareItem(context, spec);
    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes the factory's
     * contents.
     */
    public ArrayList<ShareItem> getItems() {
        return this.items;
    }
}
