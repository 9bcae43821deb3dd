/*
 * Click handler for the first image of a three-icon row. It reads entry 0 of the row list and
 * passes the entry's jump URL and title to openJumpUrl, which decides whether the link opens.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class TripleIconFirstClickListener implements View.OnClickListener {
    public final HomeIconRowAdapter adapter;
    public final List list;

    public TripleIconFirstClickListener(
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
