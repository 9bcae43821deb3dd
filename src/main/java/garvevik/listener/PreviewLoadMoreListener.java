/*
 * Pages the preview activity's items. While fewer items are loaded than its total, it moves to the
 * next page and calls loadProducts.
 */
package garvevik.listener;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.PreviewGarveVikActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * @function 预览上拉加载
 *
 */
public class PreviewLoadMoreListener implements OnLoadMoreListener {
    public final PreviewGarveVikActivity activity;

    public PreviewLoadMoreListener(PreviewGarveVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int count = activity.items.size();
        // For example, 20 items of a total of 25 loads the next page, while 25 of 25 ends loading
        // with no more data.
        if (count < activity.total) {
            activity.page++;
            activity.loadProducts();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
