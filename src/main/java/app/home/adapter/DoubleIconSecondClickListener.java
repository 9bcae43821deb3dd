/*
 * Click handler for the second image of a two-icon row. It reads entry 1 of the row list, so the
 * list needs at least two entries, and passes that entry's jump URL and title to openJumpUrl.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class DoubleIconSecondClickListener implements View.OnClickListener {
    public final HomeIconRowAdapter adapter;
    public final List list;

    public DoubleIconSecondClickListener(
            HomeIconRowAdapter adapter,
            List list
    ) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        HomeIconBean.ListBean.SubListBean subListBean = (HomeIconBean.ListBean.SubListBean) list.get(1);
        adapter.openJumpUrl(subListBean.getJumpUrl(), subListBean.getTitle());
    }
}
