/*
 * Hosts the order list screen: four OrderListFragment pages in a ViewPager behind a tab strip, a
 * marketing-type filter popup, and a title bar that switches between a filter button and a search
 * box. initContent creates the pages and the popup, observes the view model's orderSelect data to
 * fill the filter tags, and requests that data; createTitleBar wires the title bar. A filter
 * choice is stored in marketingCode and isStride and pushed through refreshFragment to the page
 * shown at that moment, while a submitted search opens the separate search screen.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;


import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.MultipleSelectTag;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;

import app.order.viewmodel2.OrderListViewModel;
import app.titlebar.SearchTitleBar;
import app.titlebar.TitleBarFactory;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;
import orderlist.adapter.OrderListPageChangeListener;
import orderlist.adapter.OrderListPagerAdapter;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 订单列表
 */
@Route(path = "/view/orderList")
public class OrderListActivity extends BaseActivity {
    /**
     * Index of the tab opened first, passed straight to setCurrentItem; 0 to 3 match the All,
     * Pending, Shipped and Completed pages.
     */
    @Autowired(name = "order_list_type")
    public int orderListType;

    public SearchTitleBar searchBinding;
    public OrderListViewModel orderListViewModel;
    public EasyPopup popupWindow;
    public MultipleSelectTag multiSelectTag;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public OrderListFragment allFragment;
    public OrderListFragment pendingFragment;
    public OrderListFragment shippedFragment;
    public OrderListFragment completedFragment;

    /**
     * Kept as a field so showTitleBar can put the filter action back on rightText after search
     * mode replaced it with cancel.
     */
    public View.OnClickListener searchClickListener;
    /**
     * Last filter chosen in the popup, 0 for no marketing filter; isStride is 1 only when the
     * chosen tag's type is "is_stride".
     */
    public int marketingCode;
    public int isStride;

    public boolean isTitleVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_list_title_main;
    }

    @Override
    public void initContent() {
        orderListViewModel = ViewModelProviders.of(this).get(OrderListViewModel.class);
        // 营销类型筛选弹窗
        popupWindow = EasyPopup.create(this);
        popupWindow.setContentView(R.layout.popup_order_list_selector);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width.
        popupWindow.setWidth(-1);
        popupWindow.setFocusAndOutsideEnable(true);
        popupWindow.apply();
        // The tag view lives inside the popup layout, not the activity, so it is looked up on the
        // popup's content view.
        multiSelectTag = (MultipleSelectTag) (popupWindow.getContentView() != null
                ? popupWindow.getContentView().findViewById(R.id.multi_tag) : null);
        tabStrip = findViewById(R.id.tabStrip);
        viewPager = findViewById(R.id.viewPager);
        String[] titles;
        List<Fragment> fragments;
        fragments = new ArrayList<>();
        titles = new String[]{getResources().getString(R.string.order_list_tab_all)
                , getResources().getString(R.string.order_list_tab_pending)
                , getResources().getString(R.string.order_list_tab_shipped)
                , getResources().getString(R.string.order_list_tab_completed)};
        // Each page is created once with an empty keyword and its status type (0 for All, 10 for
        // Pending, then 30 and 40); the list order must match titles and the indexes used in
        // refreshFragment.
        if (allFragment == null) {
            allFragment = OrderListFragment.newInstance("", 0);
            fragments.add(allFragment);
        }
        if (pendingFragment == null) {
            pendingFragment = OrderListFragment.newInstance("", 10);
            fragments.add(pendingFragment);
        }
        if (shippedFragment == null) {
            shippedFragment = OrderListFragment.newInstance("", 30);
            fragments.add(shippedFragment);
        }
        if (completedFragment == null) {
            completedFragment = OrderListFragment.newInstance("", 40);
            fragments.add(completedFragment);
        }

        OrderListPagerAdapter pagerAdapter = new OrderListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive, so refreshFragment can reload any
        // of them.
        viewPager.setOffscreenPageLimit(4);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(orderListType);
        tabStrip.setOnPageChangeListener(new OrderListPageChangeListener(this));

        // Rebuilds the tags from each non-empty emission, using each entry's value as its label;
        // tag indexes therefore line up with positions in bean.getList(), which the selection
        // listener relies on.
        orderListViewModel.orderSelect.observe(this, bean -> {
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                return;
            }
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < bean.getList().size(); i++) {
                data.add(bean.getList().get(i).getValue());
            }

            multiSelectTag.setData(data);
            multiSelectTag.setSelectChangedListener(selected -> {
                String marketingCodeStr;
                int isStride = 0;
                // Only the first selected index counts. Clearing every tag resets to code 0 with
                // isStride 0; picking index 2 whose entry has type "is_stride" and code "5" gives
                // marketingCode 5 and isStride 1.
                if (selected.size() == 0) {
                    isStride = 0;
                    marketingCodeStr = "0";
                } else {
                    if(bean.getList().get(selected.get(0)).getType().equals("is_stride")){
                        isStride = 1;
                    }
                    marketingCodeStr = bean.getList().get(selected.get(0)).getCode();
                }
                marketingCode = Integer.valueOf(marketingCodeStr);
                this.isStride = isStride;
                // Only the page visible now is reloaded, and the keyword passed down is empty, so
                // a filter change also clears that fragment's keyword.
                refreshFragment(viewPager.getCurrentItem(), marketingCode,isStride);

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        });

        // Success arrives through orderSelect; this callback only shows the failure message.
        orderListViewModel.loadOrderSelect(((error, code, message) -> {
            showMessage(message);
        }));

    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        searchBinding = (SearchTitleBar) factory.createTitleBar(514);
        searchBinding.searchBar.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Reads popupWindow only when tapped, so initContent must have created the popup before
        // the first tap; a tap while it shows closes it.
        searchClickListener = v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // 在标签栏下方弹出筛选弹窗
                popupWindow.showAtAnchorView(tabStrip, YGravity.ALIGN_TOP, XGravity.ALIGN_LEFT, 0, 0);
            }
        };
        View.OnClickListener cancelClickListener = v -> {
            showTitleBar();
        };

        // Enters search mode: hides the label and both icons, shows the search bar, and turns
        // rightText into a cancel button that restores the normal bar through showTitleBar.
        View.OnClickListener searchModeListener = v -> {
            searchBinding.label.setVisibility(View.GONE);
            searchBinding.leftIcon.setVisibility(View.GONE);
            searchBinding.rightIcon.setVisibility(View.GONE);
            searchBinding.searchBar.setVisibility(View.VISIBLE);
            searchBinding.rightText.setText(getResources().getString(R.string.common_cancel));
            searchBinding.rightText.setOnClickListener(cancelClickListener);
            searchBinding.searchBar.setRequestFocus(true);
            searchBinding.searchBar.setHint(getString(R.string.order_list_search_hint));
            searchBinding.searchBar.setImeOptions(EditorInfo.IME_ACTION_SEND);
            searchBinding.searchBar.setOnEditorActionListener((v1, actionId, event) -> {
                // Submits on the IME send action or on a hardware Enter key; event may be null for
                // IME actions, hence the null check.
                boolean enterOn = actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (enterOn) {
                    String keyword = searchBinding.searchBar.getText();
                    // The search runs on the separate search screen with the typed text, even when
                    // empty, and this bar then returns to its normal state. Returning false leaves
                    // the event unconsumed.
                    ARouter.getInstance().build("/view/searchOrderList")
                            .withString("search_key_word", keyword)
                            .navigation();
                    showTitleBar();
                }
                return false;
            });
        };


        // 默认标题栏状态
        searchBinding.searchBar.setVisibility(View.GONE);
        searchBinding.label.setVisibility(View.VISIBLE);
        searchBinding.label.setText(getResources().getString(R.string.order_list_title_main));
        // Default state: the right icon enters search mode and the right text opens the filter
        // popup.
        searchBinding.rightIcon.setOnClickListener(searchModeListener);
        searchBinding.rightText.setText(getResources().getString(R.string.order_list_filter));

        searchBinding.rightText.setOnClickListener(searchClickListener);

        return searchBinding.rootView;
    }

    /**
     * Undoes search mode: restores the label, icons and the filter action, clears the typed text
     * and hides the soft keyboard.
     */
    public final void showTitleBar() {
        searchBinding.label.setVisibility(View.VISIBLE);
        searchBinding.leftIcon.setVisibility(View.VISIBLE);
        searchBinding.rightIcon.setVisibility(View.VISIBLE);
        searchBinding.searchBar.setVisibility(View.GONE);
        searchBinding.rightText.setText(getResources().getString(R.string.order_list_filter));
        searchBinding.rightText.setOnClickListener(searchClickListener);
        searchBinding.searchBar.setText("");
        ServiceFactory.hideSoftInput(this, searchBinding.searchBar.getEditext());
    }

    /**
     * Maps a ViewPager index to its page in the order the pages were added; an index outside 0 to
     * 3 falls back to the All page. Every branch passes an empty keyword.
     */
    public final void refreshFragment(int currentItem, int marketingCode,int isStride) {
        switch (currentItem) {
            case 0:
                allFragment.reload(marketingCode,isStride,"");
                break;
            case 1:
                pendingFragment.reload(marketingCode,isStride,"");
                break;
            case 2:
                shippedFragment.reload(marketingCode,isStride,"");
                break;
            case 3:
                completedFragment.reload(marketingCode,isStride,"");
                break;
            default:
                allFragment.reload(marketingCode,isStride,"");

        }
    }

    /**
     * Static entry point that lets other classes restore the title bar of a given activity.
     */
    public static void refreshTitleBar(OrderListActivity context) {
        context.showTitleBar();
    }
}
