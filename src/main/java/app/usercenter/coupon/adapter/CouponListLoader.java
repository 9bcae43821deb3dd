/*
 * Paging bridge for the my-coupon list: the LoadMoreHelper base asks for pages and this subclass
 * forwards each request to the fragment, showing the fragment's loading indicator first when
 * asked. When the base reports no data, it hides the refresh layout and shows the fragment's empty
 * view instead.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.usercenter.coupon.ui.MyCouponListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.List;

public class CouponListLoader extends LoadMoreHelper {

    public final MyCouponListFragment fragment;

    public CouponListLoader(MyCouponListFragment fragment, SmartRefreshLayout smartRefreshLayout, List dataList, RecyclerView.Adapter adapter) {
        super(smartRefreshLayout, dataList, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int pageNo, boolean showLoadingView) {
        if (showLoadingView) {
            fragment.showCommonLoading();
        }
        fragment.loadPage(pageNo);
    }

    @Override
    public void showEmptyView() {
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
