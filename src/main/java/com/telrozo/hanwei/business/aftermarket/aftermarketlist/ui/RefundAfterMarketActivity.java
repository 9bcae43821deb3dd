/*
 * Hosts a tabbed list of after-sale return orders whose title bar can switch into a search mode.
 * initContent reads the tab titles from a string array and gives the pager a TabPagerAdapter that
 * builds one RefundAfterMarketFragment per title, telling each its position; the tab strip then
 * follows the pager. createTitleBar builds the search title bar and keeps it in binding and its
 * field in searchEditText, which the search listener and showTabMode both rely on. Tapping the
 * right icon hides the label and icons and shows the field; submitting opens the search screen
 * with the typed keyword and then restores the normal bar.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.main.business.aftermarket.refund.listener.TabPageChangeListener;
import app.titlebar.SearchTitleBar;
import app.titlebar.TitleBarFactory;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;
import app.util.ServiceFactory;

@Route(path = "/view/refundAfterMarket")
public class RefundAfterMarketActivity extends BaseActivity {

    public PagerSlidingTabStrip tabStrip;
    public SearchTitleBar binding;
    public IconEditText searchEditText;
    public String[] tabTitles;


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_after_market;
    }

    @Override
    public int getTitleResId() {
        return R.string.refund_after_market;
    }

    @Override
    public void initContent() {
        // The length of this array sets the page count in TabPagerAdapter.getCount, so adding a
        // tab means adding a title here.
        tabTitles = getResources().getStringArray(R.array.refund_after_market_tabs);
        tabStrip = findViewById(R.id.tab_strip);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Used by the exit listener built in createTitleBar to put the bar back into tab mode.
     */
    public static void exitSearchMode(RefundAfterMarketActivity activity) {
        activity.showTabMode();
    }


    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        // The factory result is cast to SearchTitleBar, so the argument must produce that class or
        // the cast throws ClassCastException.
        binding = (SearchTitleBar)titleBarFactory.createTitleBar(514);
        View.OnClickListener exitSearchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitSearchMode(RefundAfterMarketActivity.this);
            }
        };
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters search mode: label and icons hide, the search field and the right text
                // show, and the right text becomes the control that leaves search mode.
                binding.label.setVisibility(View.GONE);
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setVisibility(View.GONE);
                binding.searchBar.setVisibility(View.VISIBLE);
                binding.rightText.setVisibility(View.VISIBLE);
                binding.rightText.setOnClickListener(exitSearchListener);
                // searchEditText is assigned at the end of createTitleBar; this listener only runs
                // on a later tap, by which time it is set.
                searchEditText.setHint(getResources().getString(R.string.input_key_word));
                searchEditText.setRequestFocus(true);
                searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                        // Fires on the IME send action or on any Enter key event; keyEvent is null
                        // for a pure IME action, hence the null check.
                        boolean imeAction = (i == EditorInfo.IME_ACTION_SEND)
                                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                        if (imeAction) {
                            String key = searchEditText.getText();
                            ARouter.getInstance().build("/view/refundAfterMarketSearch")
                                    .withString("search_key_word", key)
                                    .navigation();
                            // Clears the field and restores the tab bar after navigating, so
                            // coming back to this screen shows tab mode.
                            showTabMode();
                        }
                        // Returning false leaves the editor's default handling of the action in
                        // place.
                        return false;
                    }
                });
            }
        };
        // The bar starts in tab mode: label shown, search field and exit text hidden.
        binding.label.setVisibility(View.VISIBLE);
        String menuString = getResources().getString(R.string.inverting);
        binding.label.setText(menuString);
        binding.searchBar.setVisibility(View.GONE);
        binding.rightText.setVisibility(View.GONE);
        binding.rightIcon.setTextColor(0xFF999999);
        binding.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        binding.rightIcon.setOnClickListener(searchListener);
        searchEditText = binding.searchBar;
        return binding.rootView;
    }

    /**
     * Reads binding and searchEditText, so createTitleBar must have run before this is called.
     */
    public final void showTabMode() {
        binding.label.setVisibility(View.VISIBLE);
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.searchBar.setVisibility(View.GONE);
        binding.rightText.setVisibility(View.GONE);
        // Clears the keyword so the next search starts empty, then hides the keyboard from the
        // field's inner editor.
        searchEditText.setText("");
        ServiceFactory.hideSoftInput(this, searchEditText.getEditext());
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment holding its raw position; the fragment adds 1, so tab
            // 0 loads list index 1, tab 1 loads index 2.
            RefundAfterMarketFragment fragment = new RefundAfterMarketFragment();
            Bundle b = new Bundle();
            b.putInt("after_market_page_index", position);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
