package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.PreviewGarveVikActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.b_2;

/**
 * @function 预览上拉加载
 *
 */
public class PreviewLoadMoreListener implements b_2 {
    public final PreviewGarveVikActivity activity;

    public PreviewLoadMoreListener(PreviewGarveVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(i_2 refreshLayout) {
        int count = activity.items.size();
        // Requests another page only while fewer items are held than total. e.g. 20 of 45 loads
        // more, while 45 of 45 stops.
        if (count < activity.total) {
            activity.page++;
            activity.loadProducts();
        } else {
            refreshLayout.c();
        }
    }

}
