/*
 * Click handler for a one-icon row. It takes entry 0 of the row list and passes that entry's jump
 * URL and title to the row adapter's openJumpUrl, where the link is checked and opened.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class SingleIconClickListener implements View.OnClickListener {
    public final HomeIconRowAdapter adapter;
    public final List list;

    public SingleIconClickListener(
            HomeIconRowAdapter adapter,
            List list
    ) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        HomeIconBean.ListBean.SubListBean subListBean = (HomeIconBean.ListBean.SubListBean) list.get(0);
        adapter.openJumpUrl(subListBean.getJumpUrl(), subListBean.getTitle());
    }
}
