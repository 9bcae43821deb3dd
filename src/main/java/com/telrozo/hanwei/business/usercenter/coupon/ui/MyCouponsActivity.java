/*
 * Hosts the user's coupon screen, reached at the route /view/myCouponList. The title bar has a
 * link to the coupon rules. A ViewPager pairs tab titles with fragments: the claim center first,
 * then list tabs for statuses 1, 2 and 3, plus a status 4 tab for users whose level is above 3.
 * initialTab comes from the route's "status" extra through ARouter injection and selects the
 * opening page. Page indices match list statuses, so status 2 opens page 2. A result for request
 * 10000 with RESULT_OK restarts the activity.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.R;

import user.data.UserManager;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.util.ServiceFactory;
import app.usercenter.coupon.adapter.CouponTabPagerAdapter;
import coupon.viewmodel.CouponViewModel;
import app.web.AboutUsUrls;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/myCouponList")
public class MyCouponsActivity extends BaseActivity {

    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public CouponViewModel viewModel;
    @Autowired(name = "status")
    public int initialTab;

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = getResources().getString(R.string.txt_promotion_coupon);
        titleBar.label.setText(title);
        titleBar.rightIcon.setVisibility(View.VISIBLE);
        String coupon = getResources().getString(R.string.tab_coupon_type_rule);
        titleBar.rightIcon.setText(coupon);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon rule page with no extra data.
                ServiceFactory.openUrl(MyCouponsActivity.this, AboutUsUrls.COUPON_RULE_URL, null);
            }
        });
        return titleBar.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    public int getTitleResId() {
        return R.string.txt_promotion_coupon;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        tabStrip = findViewById(R.id.tab_coupon);
        viewPager = findViewById(R.id.vp_coupon);

        // Only the error path is handled here, and it just hides the loading indicator.
        viewModel.loadMyCoupons((error, code, message) -> hideCommonLoading());

        String[] couponTab = null;
        List<Fragment> list = new ArrayList<>();
        // Level 4 or higher gets five tabs and level 3 or lower gets four. Titles and fragments
        // are paired by index in the pager adapter, so both lists must keep the same length and
        // order.
        int level = UserManager.getInstance().getUserInfo(this).getLevel();
        if (level > 3) {
            couponTab = new String[]{
                    getResources().getString(R.string.tab_coupon_title_can_get),
                    getResources().getString(R.string.tab_coupon_title_available),
                    getResources().getString(R.string.tab_coupon_title_used),
                    getResources().getString(R.string.tab_coupon_title_overdue),
                    getResources().getString(R.string.tab_coupon_title_vip),
            };
            list.add(new CouponCollectionCenterFragment());
            list.add(MyCouponListFragment.newInstance(1));
            list.add(MyCouponListFragment.newInstance(2));//已用
            list.add(MyCouponListFragment.newInstance(3));//过期
            list.add(MyCouponListFragment.newInstance(4));//vip
            // Only the five-tab layout sets a left/right tab padding, taken from the fifteen
            // dimension.
            tabStrip.setTabPaddingLeftRight(((int) getResources().getDimension(R.dimen.fifteen)));
        } else {
            couponTab = new String[]{
                    getResources().getString(R.string.tab_coupon_title_can_get),
                    getResources().getString(R.string.tab_coupon_title_available),
                    getResources().getString(R.string.tab_coupon_title_used),
                    getResources().getString(R.string.tab_coupon_title_overdue),
            };
            list.add(new CouponCollectionCenterFragment());
            list.add(MyCouponListFragment.newInstance(1));
            list.add(MyCouponListFragment.newInstance(2));//已用
            list.add(MyCouponListFragment.newInstance(3));//过期
        }

        CouponTabPagerAdapter pagerAdapter = new CouponTabPagerAdapter(getSupportFragmentManager(), list, couponTab);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, for example 5, so every tab's fragment stays alive with
        // its list and observers while the user switches pages.
        viewPager.setOffscreenPageLimit(couponTab.length);
        tabStrip.setViewPager(viewPager);
        // A value past the last page is clamped by ViewPager to the last index, and 0 opens the
        // claim center.
        viewPager.setCurrentItem(initialTab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity finishes and restarts with the same intent. The zero transitions suppress
        // the animation, and the tabs, user level and lists are all rebuilt.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }
}
