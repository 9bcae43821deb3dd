/*
 * Click handler for the first image of a two-icon row. It reads entry 0 of the row list and hands
 * its jump URL and title to the row adapter's openJumpUrl, which decides whether and how the link
 * opens.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class DoubleIconFirstClickListener implements View.OnClickListener {
    public final HomeIconRowAdapter adapter;
    public final List list;

    public DoubleIconFirstClickListener(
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
