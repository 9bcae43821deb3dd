package app.share.listener;

import android.view.View;

/**
 * type uses the same platform codes that ShareLauncher.share switches on.
 */
public interface ItemClickListener  {
    /**
     *
     * @param view item view
     * @param type 分享平台类型
     */
    void onItemClick(View view, int type);
}
