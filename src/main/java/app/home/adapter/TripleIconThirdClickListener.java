/*
 * Click handler for the last image of a three-icon row. It reads entry 2, so the row list needs
 * three entries, and hands the entry's jump URL and title to openJumpUrl.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class TripleIconThirdClickListener implements View.OnClickListener {
    public final HomeIconRowAdapter adapter;
    public final List list;

    public TripleIconThirdClickListener(
            HomeIconRowAdapter adapter,
            List list
    ) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        HomeIconBean.ListBean.SubListBean subListBean = (HomeIconBean.ListBean.SubListBean) list.get(2);
        adapter.openJumpUrl(subListBean.getJumpUrl(), subListBean.getTitle());
    }
}
