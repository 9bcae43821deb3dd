/*
 * Shows a two-pane category screen: a vertical RecyclerView menu of categories beside a
 * VerticalViewPager with one page per category. initContentView builds the views and adapters and
 * registers an observer on the view model's data before it starts the load, so every result
 * reaches an observer that already exists. Each result refills the menu adapter, marks its first
 * item as clicked, hands the same list to the pager adapter and reveals the content view. A menu
 * click moves the pager to the clicked position, and the page-change and scroll listeners are each
 * given this fragment itself.
 */
package com.telrozo.hanwei.business.classification.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.verticalviewpager.VerticalViewPager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.lib.util.statusbar.StatusBarUtils;
import app.logging.Logger;
import app.main.core.business.classification.adapter.ClassificationAdapter;
import app.main.core.business.classification.adapter.ClassificationHeaderAdapter;
import app.main.core.business.classification.adapter.ClassificationPageChangeListener;
import app.main.core.business.classification.adapter.ClassificationScrollListener;
import modules.main.app.business.classification.viewmodel.ClassificationViewModel;
import common.rx.RxHelper;

import java.util.List;

/**
 * 分类
 */
public class ClassificationFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public VerticalViewPager viewPager;
    public ClassificationAdapter adapter;
    public ClassificationHeaderAdapter pagerAdapter;
    public LinearLayoutManager layoutManager;
    public View dataView;
    public boolean isScrolling;

    public ClassificationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.cmd_category_fragment;
    }

    @Override
    public void initContentView(View view) {

        StatusBarUtils.setStatusBarPadding(activity, (ViewGroup) view, -1);
        viewModel = ViewModelProviders.of(this).get(ClassificationViewModel.class);

        recyclerView = view.findViewById(R.id.rv_category_item);
        viewPager = view.findViewById(R.id.vp_category_content);
        dataView = view.findViewById(R.id.rl_category_content);

        view.findViewById(R.id.search).setOnClickListener(v -> {
            RxHelper.navigate("/view/search");
        });

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ClassificationAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        pagerAdapter = new ClassificationHeaderAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // 列表回调
        viewModel.data.observe(ClassificationFragment.this, new Observer<ClassificationBean>() {
            @Override
            public void onChanged(ClassificationBean bean) {
                // The loading indicator was shown just before loadData; it is hidden here on
                // success and in the error callback on failure.
                hideCommonLoading();
                List<ClassificationBean.ListBean> categoryList = bean.getList();
                // Old items are dropped on every emission, so a reload replaces the menu instead
                // of appending to it.
                if (adapter.items.size() > 0) {
                    adapter.items.clear();
                }
                if (categoryList != null && categoryList.size() != 0) {
                    adapter.items.addAll(categoryList);
                    // 默认选中第一条
                    try {
                        // Marking item 0 highlights the first category, which matches the pager's
                        // starting page 0.
                        adapter.items.get(0).setClicked(true);
                    } catch (Exception e) {
                        Logger.logError("\u521d\u59cb\u5316\u7b2c\u4e00\u6761\u6761\u76ee\u5f02\u5e38");
                    }
                    adapter.notifyDataSetChanged();
                }
                // The pager gets the list even when it is null; that case returns just below,
                // after the content view has been made visible.
                pagerAdapter.addItems(bean.getList());
                dataView.setVisibility(View.VISIBLE);
                if (bean.getList() == null) {
                    return;
                }
                // A limit equal to the category count keeps all pages alive. With 8 categories, up
                // to 8 pages are kept on each side, so switching never rebuilds a page.
                viewPager.setOffscreenPageLimit(bean.getList().size());
            }
        });

        // 请求数据
        showCommonLoading();
        // On failure the callback hides the loading indicator and toasts the message it received.
        viewModel.loadData((error, code, errorMessage) -> {
            hideCommonLoading();
            showCommonToast(errorMessage);
        });

        // 点击菜单
        adapter.listener = (positon, listBean) -> {
            // A menu position equals a page index, so the pager smooth-scrolls to the same index.
            viewPager.setCurrentItem(positon, true);
        };
        // 滑动content
        viewPager.addOnPageChangeListener(new ClassificationPageChangeListener(ClassificationFragment.this));
        // 滑动商品列表
        recyclerView.addOnScrollListener(new ClassificationScrollListener(ClassificationFragment.this));
    }
}
