/*
 * Hosts a three-tab cart screen made of a tab strip over a ViewPager with three
 * ShoppingCarFragment pages, created with the arguments "0", "2" and "3" in tab order. The routed
 * orderListType picks the first visible page and sets currentTab. currentTab then picks which page
 * is refreshed on resume or re-show, and which page gets display-mode changes from the manage
 * button. The state listener bound to that page shows or hides the manage button, or sets its
 * label and stores manageMode, so the next click can flip the mode. When the FROM_KEY argument is
 * 1, a back button appears that posts a "shopping_cart_back" event and finishes the host activity.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.lib.util.statusbar.StatusBarUtils;
import app.shoppingcart.listener.PageChangeListener;
import com.telrozo.hanwei.R;
import orderlist.adapter.OrderListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车主Fragment
 **/


public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key read in initContentView: value 1 shows the back button, and any other or absent
     * value hides it.
     */
    public static final String FROM_KEY = "shopping_cart_from_key";

    /**
     * Filled by the generated injector and used as the starting page index, so refreshTab,
     * bindTabCallback and setFragmentChecked send any value other than 1 or 2 to the first page.
     */
    @Autowired(name = "order_list_type")
    public int orderListType;

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public IconFontTextView manageButton;
    /**
     * Handed to the adapter, so its order must match the tab names built in initContentView.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public OrderListPagerAdapter pagerAdapter;
    /**
     * Index read by onResume, onHiddenChanged and the manage button; here it is set only from
     * orderListType.
     */
    public int currentTab;
    /**
     * Last mode reported through the page listener. It starts at 0, so the first manage click
     * sends 257 (0 is not 257), and once 257 is reported the next click sends 258.
     */
    public int manageMode;
    public int fromType;


    /**
     * The three page references are reassigned after adapter setup to the instances the pager
     * actually holds.
     */
    public ShoppingCarFragment firstFragment;
    public ShoppingCarFragment secondFragment;
    public ShoppingCarFragment thirdFragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_shopping_cart_fragment;
    }

    @Override
    public void initContentView(View contentView) {

        StatusBarUtils.setStatusBarPadding(activity, (ViewGroup) contentView, -1);
        tabStrip = contentView.findViewById(R.id.tab_strip);
        viewPager = contentView.findViewById(R.id.view_pager);
        IconFontTextView iftBack = contentView.findViewById(R.id.ift_back);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        manageButton = contentView.findViewById(R.id.ift_manage);
        tvTitle.setText(R.string.actionbar_title_shopping_cart);
        manageButton.setOnClickListener(this);

        // Without arguments, fromType stays 0 and the back button stays hidden.
        if (getArguments() != null) {
            fromType = getArguments().getInt(FROM_KEY, 0);
        }

        if (fromType == 1) {
            iftBack.setVisibility(View.VISIBLE);
            // Posts the same "shopping_cart_back" event that ShoppingCartListActivity posts on the
            // hardware back key, before finishing the activity.
            iftBack.setOnClickListener(v -> {
                LiveEventBus.get().with("shopping_cart_back").post("");
                activity.finish();
            });
        } else {
            iftBack.setVisibility(View.GONE);
        }

        // Tab titles in page order; index 0, 1 and 2 line up with the pages built from "0", "2"
        // and "3".
        String[] names = new String[]{
                getResources().getString(R.string.shopping_cart_tab_one),
                getResources().getString(R.string.shopping_cart_tab_two),
                getResources().getString(R.string.shopping_cart_tab_three)
        };

        firstFragment = ShoppingCarFragment.newInstance("0");
        fragments.add(firstFragment);
        secondFragment = ShoppingCarFragment.newInstance("2");
        fragments.add(secondFragment);
        thirdFragment = ShoppingCarFragment.newInstance("3");
        fragments.add(thirdFragment);

        pagerAdapter = new OrderListPagerAdapter(getChildFragmentManager(), fragments, names);
        viewPager.setAdapter(pagerAdapter);
        // Use the pages the pager actually hosts, which are the restored ones after recreation.
        pagerAdapter.startUpdate(viewPager);
        firstFragment = (ShoppingCarFragment) pagerAdapter.instantiateItem(viewPager, 0);
        secondFragment = (ShoppingCarFragment) pagerAdapter.instantiateItem(viewPager, 1);
        thirdFragment = (ShoppingCarFragment) pagerAdapter.instantiateItem(viewPager, 2);
        // Ends the update that startUpdate opened, so any fragment transaction begun by the
        // instantiateItem calls is committed.
        pagerAdapter.finishUpdate(viewPager);
        // A limit of 3 with three pages keeps every page attached, so refreshTab and
        // setFragmentChecked can reach any of them.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(orderListType);
        // Only the starting page gets a state listener here, so the manage button reflects that
        // page.
        bindTabCallback(orderListType);
        currentTab = orderListType;
        // The listener gets this fragment, so it can call back into the public tab methods.
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
    }


    @Override
    public void onClick(View v) {
        // The manage button is the only view that has this fragment as its click listener.
        if (v.getId() == R.id.ift_manage) {
            // toggles the current tab between display modes 257 and 258
            setFragmentChecked(currentTab, manageMode == 257 ? 258 : 257);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshTab(currentTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTab(currentTab);
    }

    /**
     * Index 1 goes to the second page and 2 to the third; 0 and every other value fall to the
     * default branch and the first page.
     */
    public final void refreshTab(int position) {
        switch (position) {
            default:
                firstFragment.refreshCart();
                break;
            case 1:
                secondFragment.refreshCart();
                break;
            case 2:
                thirdFragment.refreshCart();
                break;
        }
    }

    // state "1" hides the manage button, "2" shows it, any other value becomes its label
    public final void bindTabCallback(int position) {
        // The three branches wire identical handling onto different pages; state must be non-null,
        // since equals is called on it.
        switch (position) {
            default:
                firstFragment.setStateListener(new ShoppingCarFragment.CartStateListener() {
                    @Override
                    public void onStateChanged(String state, int mode) {
                        if (state.equals("1")) {
                            manageButton.setVisibility(View.GONE);
                        } else if (state.equals("2")) {
                            manageButton.setVisibility(View.VISIBLE);
                        } else {
                            manageButton.setText(state);
                            // Stored only in the label branch, so a report of "1" or "2" leaves
                            // the previous mode for the next click.
                            ShoppingCartFragment.this.manageMode = mode;
                        }
                    }
                });
                break;
            case 1:
                secondFragment.setStateListener(new ShoppingCarFragment.CartStateListener() {
                    @Override
                    public void onStateChanged(String state, int mode) {
                        if (state.equals("1")) {
                            manageButton.setVisibility(View.GONE);
                        } else if (state.equals("2")) {
                            manageButton.setVisibility(View.VISIBLE);
                        } else {
                            manageButton.setText(state);
                            ShoppingCartFragment.this.manageMode = mode;
                        }
                    }
                });
                break;
            case 2:
                thirdFragment.setStateListener(new ShoppingCarFragment.CartStateListener() {
                    @Override
                    public void onStateChanged(String state, int mode) {
                        if (state.equals("1")) {
                            manageButton.setVisibility(View.GONE);
                        } else if (state.equals("2")) {
                            manageButton.setVisibility(View.VISIBLE);
                        } else {
                            manageButton.setText(state);
                            ShoppingCartFragment.this.manageMode = mode;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uses the same index-to-page mapping as refreshTab, and always passes true as the second
     * argument of setDisplayMode.
     */
    public final void setFragmentChecked(int position, int mode) {
        switch (position) {
            default:
                firstFragment.setDisplayMode(mode, true);
                break;
            case 1:
                secondFragment.setDisplayMode(mode, true);
                break;
            case 2:
                thirdFragment.setDisplayMode(mode, true);
                break;
        }
    }


}
