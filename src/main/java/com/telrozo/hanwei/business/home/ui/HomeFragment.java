/*
 * Builds and drives the home screen. initContentView looks up the views, attaches click, refresh
 * and scroll listeners and the list and pager adapters, and starts the first load through
 * loadHomeData. It then subscribes to the view models' LiveData and to several LiveEventBus
 * channels, so request results and app-wide login, logout and reload events update the header,
 * banner, lists, float image and tab pager. Most helper listeners and observers are built with a
 * reference to this fragment, which is why its view and state fields are public. A pull-to-refresh
 * finishes when the marketing modules complete, or at the latest after 10000 ms. The sign-in icons
 * shake in a timed loop until it is stopped, and advertising dialogs are shown one after another
 * as each one closes.
 */
package com.telrozo.hanwei.business.home.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.HomeCustomerViewPager;
import com.telrozo.hanwei.business.home.JudgeNestedScrollView;
import com.telrozo.hanwei.business.home.model.HomeAdvertisingBean;
import com.telrozo.hanwei.business.home.model.HomeHeaderBean;
import com.telrozo.hanwei.business.login.ActivityJumpEventBean;
import com.telrozo.hanwei.business.login.LoginActionCancelEventBean;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.widget.HomeBesselView;
import com.telrozo.hanwei.widget.ViewPagerIndicator;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.usercenter.mine.viewmodel.UserCenterViewModel;
import app.home.bigpromotion.listener.BigPromotionBinder;
import app.home.adapter.HomeListVisibilityObserver;
import app.home.adapter.BannerListObserver;
import app.home.adapter.CategoryListObserver;
import app.home.adapter.HomeHeaderObserver;
import app.home.adapter.UnreadCountObserver;
import app.home.adapter.HomeRefreshRunnable;
import app.home.adapter.HomeScrollListener;
import app.home.adapter.HomeRequestCallback;
import app.home.adapter.HomeIconAdapter;
import app.home.adapter.FragmentRef;
import app.home.adapter.SingleModeClickListener;
import app.home.adapter.MultiModeClickListener;
import app.home.adapter.VipTaskClickListener;
import app.home.adapter.VipTaskFallbackClickListener;
import app.home.adapter.MessageCenterClickListener;
import app.home.adapter.MessageCenterFallbackClickListener;
import app.home.adapter.HomeRefreshListener;
import app.home.adapter.HomeMarketAdapter;
import app.home.adapter.HomeLoginObserver;
import app.home.adapter.HomeReloadObserver;
import app.home.adapter.LoginCancelObserver;
import app.home.adapter.ActivityJumpObserver;
import app.home.adapter.HomeHideObserver;
import app.home.adapter.SignInfoObserver;
import app.home.adapter.HomePagerAdapter;
import app.home.adapter.AdvertisingObserver;
import app.home.adapter.HomeListObserver;
import app.home.viewmodel2.HomeViewModel;
import app.imageloader.config.ImageRequest;
import login.LoginCallback;
import mine.message.viewmodel.MessageCenterViewModel;
import user.data.UserManager;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public HomeViewModel homeViewModel;
    public MessageCenterViewModel cartViewModel;

    public UserCenterViewModel mineViewModel;
    public SmartRefreshLayout refreshLayout;

    public ImageView floatImageView;

    public View headerBackgroundView;

    public View headerDividerView;

    public HomeBesselView besselView;

    public ImageView leftShakeImageView;
    public ImageView rightShakeImageView;

    public TextView headerWordTextView;
    public TextView monthTextView;
    public TextView dayTextView;
    public TextView weekTextView;

    public ImageView leftSideImageView;
    public ImageView rightSideImageView;

    public CardView bannerCard;
    public ViewPagerIndicator bannerIndicator;
    public Banner bannerView;

    public RecyclerView headerRecyclerView;
    public HomeIconAdapter headerAdapter;

    public RecyclerView categoryRecyclerView;
    public HomeMarketAdapter categoryAdapter;

    public PagerSlidingTabStrip tabStrip;
    public HomeCustomerViewPager customerViewPager;
    public HomePagerAdapter pagerAdapter;

    public JudgeNestedScrollView scrollView;
    public LinearLayout tabContainer;
    public TextView searchHintTextView;
    public TextView searchWordTextView;

    public TextView titleTextView;
    public TextView subtitleTextView;

    public View accountEntryView;
    public View loginEntryView;
    public View couponEntryView;
    public View searchEntryView;
    public View promotionView;
    public TextView promotionTextView;

    /**
     * Created at the top of initContentView, and its views are bound before any big-promotion data
     * arrives; the promotion callbacks still check it and its header layout for null.
     */
    public BigPromotionBinder homeAdapterHelper;
    /**
     * Filled by bindHeader and read by SearchClickListener at click time, so searches started
     * before the header data arrives pass null.
     */
    public String searchWord;

    /**
     * Set by adjustListHeight to the top bar height, plus the status bar height only below API 23.
     */
    public int headerHeight = 0;
    /**
     * True only while the big promotion supplies a float image; updateFloatImage called with
     * ignoreVisibility false changes the view only when this is true.
     */
    public boolean floatImageVisible = false;
    public List<Fragment> fragments;
    public SpHelper sharedHelper;
    /**
     * Runs once after the next login, set by taps that need a logged-in user.
     */
    public LoginCallback loginCallback;

    /**
     * Fires every home request at once; isFirst is passed only to the loaders that take it. Icons,
     * banners, categories and header are only requested here, so they answer through the LiveData
     * observers registered in initContentView.
     */
    public final void loadHomeData(boolean isFirst) {
        homeViewModel.loadIcons(isFirst);
        homeViewModel.loadBanners(isFirst);
        // A failed big-promotion load hides the promotion header and forces the float image off.
        homeViewModel.loadBigPromotion((error, code, message) -> {
            if (!(homeAdapterHelper == null || homeAdapterHelper.headerLayout == null)) {
                homeAdapterHelper.headerLayout.setVisibility(View.GONE);
            }
            // Passing true as ignoreVisibility also resets floatImageVisible to false, so later
            // calls that pass false as ignoreVisibility cannot show the image again until a
            // promotion with an image arrives.
            updateFloatImage(false, true);
        });
        homeViewModel.loadCategories(isFirst);
        // Schedules the refresh spinner to close after 10000 ms as a fallback; the
        // marketing-modules completion below closes it at once if that request finishes first.
        refreshLayout.finishRefresh(10000);
        homeViewModel.loadHeader(isFirst);
        cartViewModel.loadMessages();
        homeViewModel.loadMarketingModules(new BaseViewModel.OnCompleteListener() {
            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
            }
        });
        homeViewModel.loadSignInfo();
        homeViewModel.loadAdvertising();
    }

    /**
     * Posts with both flags false on the same channel that initContentView observes through
     * LoginCancelObserver, so this fragment also receives its own post.
     */
    public final void postCancelLoginEvent() {
        LoginActionCancelEventBean quitLoginEventBEventBean = new LoginActionCancelEventBean();
        quitLoginEventBEventBean.setQuiteLogin(false);
        quitLoginEventBEventBean.setMain(false);
        LiveEventBus.get().with("event_bus_cancel_login_action").post(quitLoginEventBEventBean);
    }

    /**
     * Sizes the tab pager to fill the screen below the top bar and the tab strip. Example: screen
     * 2000, tabContainer 150, status bar 60 on a pre-M device gives headerHeight 210; with tab
     * height 100, tabStrip 80 and navigation bar 96 the pager gets 2000 - 210 - 100 - 80 + 1 - 96
     * = 1515. The tabContainer and tabStrip heights are 0 until layout, so this must run after the
     * views are measured. Any exception leaves the previous height unchanged.
     */
    public final void adjustListHeight() {
        try {
            // Acts as a flag: 1 below API 23, where the status bar height is added, and 0 from API
            // 23 on.
            int statusHeight = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? 1 : 0;
            headerHeight = tabContainer.getHeight() + (statusHeight != 0 ? ServiceFactory.getStatusBarHeight(activity) : 0);

            ViewGroup.LayoutParams customerViewPagerLayoutParams = customerViewPager.getLayoutParams();
            int bottomPadding = 0;
            if (ServiceFactory.hasNavigationBar(activity)) {
                bottomPadding = ServiceFactory.getNavigationBarHeight(activity);
            }
            customerViewPagerLayoutParams.height = ServiceFactory.getScreenHeight(activity) - headerHeight -
                    getResources().getDimensionPixelSize(R.dimen.cybur_tab_height) -
                    tabStrip.getHeight() + 1 - bottomPadding;
            customerViewPager.setLayoutParams(customerViewPagerLayoutParams);
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hanwei_home;
    }

    @Override
    public void initContentView(View view) {
        // Must exist before bindViews further down and before the big-promotion observer runs.
        homeAdapterHelper = new BigPromotionBinder();
        // All three view models are scoped to this fragment, so they outlive configuration changes
        // together with it.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        cartViewModel = ViewModelProviders.of(this).get(MessageCenterViewModel.class);
        mineViewModel = ViewModelProviders.of(this).get(UserCenterViewModel.class);

        ViewGroup container = (ViewGroup) view;
        ImageView cartImageView = view.findViewById(R.id.cartImage);
        refreshLayout = view.findViewById(R.id.home_swipe_refresh);
        headerBackgroundView = view.findViewById(R.id.headerBackground);
        besselView = view.findViewById(R.id.besselView);
        leftShakeImageView = view.findViewById(R.id.leftShake);
        rightShakeImageView = view.findViewById(R.id.rightShake);

        headerWordTextView = view.findViewById(R.id.headerWord);
        monthTextView = view.findViewById(R.id.month);
        dayTextView = view.findViewById(R.id.day);
        weekTextView = view.findViewById(R.id.week);

        bannerView = view.findViewById(R.id.bannerView);
        bannerCard = view.findViewById(R.id.banner_card);
        bannerIndicator = view.findViewById(R.id.indicator);

        ViewPager viewPager = view.findViewById(R.id.tabPager);
        categoryRecyclerView = view.findViewById(R.id.categoryRecyclerView);
        tabStrip = view.findViewById(R.id.cybur_indicator);
        customerViewPager = view.findViewById(R.id.customerViewPager);
        scrollView = view.findViewById(R.id.listScrollView);

        accountEntryView = view.findViewById(R.id.accountLayout);
        searchHintTextView = view.findViewById(R.id.cy_main_top_search_key);
        searchWordTextView = view.findViewById(R.id.searchWord);
        tabContainer = view.findViewById(R.id.cy_main_top_container_layout);
        loginEntryView = view.findViewById(R.id.loginLayout);
        // Pads the top bar by the status bar height so its content sits below the status bar.
        StatusBarUtils.setStatusBarPadding(activity, tabContainer, 0);
        ViewPagerIndicator subcategoryIndicator = view.findViewById(R.id.subCategoryIndicator);
        TextView subcategoryWordTextView = view.findViewById(R.id.subCategoryWord);

        promotionView = view.findViewById(R.id.matterLayout);
        promotionTextView = view.findViewById(R.id.matterCount);

        headerDividerView = view.findViewById(R.id.dividerView);
        titleTextView = view.findViewById(R.id.title);
        subtitleTextView = view.findViewById(R.id.subTitle);

        headerRecyclerView = view.findViewById(R.id.headerRecyclerView);
        floatImageView = view.findViewById(R.id.floatImage);


        View blankCard = view.findViewById(R.id.blankCard);
        couponEntryView = view.findViewById(R.id.cashCoupon);
        searchEntryView = view.findViewById(R.id.search);

        couponEntryView.setOnClickListener(new VipTaskClickListener(this));
        searchEntryView.setOnClickListener(new VipTaskFallbackClickListener(this));

        leftSideImageView = view.findViewById(R.id.leftSide);
        rightSideImageView = view.findViewById(R.id.rightSide);
        leftSideImageView.setOnClickListener(new SingleModeClickListener(this));
        rightSideImageView.setOnClickListener(new MultiModeClickListener(this));
        refreshLayout.setReboundDuration(1000);
        refreshLayout.setEnableLoadMore(false);
        headerDividerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        refreshLayout.setOnMultiPurposeListener(new HomeRefreshListener(this));
        promotionView.setOnClickListener(new MessageCenterClickListener(this));
        promotionTextView.setOnClickListener(new MessageCenterFallbackClickListener(this));
        // One listener instance serves all four entry views, and each of them opens search with
        // the current searchWord.
        SearchClickListener searchClickListener = new SearchClickListener();
        accountEntryView.setOnClickListener(searchClickListener);
        searchHintTextView.setOnClickListener(searchClickListener);
        searchWordTextView.setOnClickListener(searchClickListener);
        loginEntryView.setOnClickListener(searchClickListener);

        // The banner autoplays, changes page every 3000 ms with a fading transform, and shows a
        // product drawable while images load.
        bannerView.setBannerStyle(0);
        bannerView.setImageLoader(new BannerImageLoader(R.drawable.common_img_product));
        bannerView.setNeedChangeAnimation(true);
        bannerView.setBannerAnimation(Transformer.FadingPage);
        bannerView.isAutoPlay(true);
        bannerView.setDelayTime(3000);
        bannerIndicator.setStartPositionOne(true);
        bannerCard.setCardBackgroundColor(getResources().getColor(R.color.color_ffffff));
        headerAdapter = new HomeIconAdapter(getContext());
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(getContext());
        headerRecyclerView.setLayoutManager(headerLayoutManager);
        headerRecyclerView.setAdapter(headerAdapter);
        homeAdapterHelper.bindViews(view);
        categoryAdapter = new HomeMarketAdapter(getContext());
        // Both adapter callbacks hold this fragment, so category-list events can reach the
        // fragment's fields and methods.
        categoryAdapter.stateListener = new HomeRequestCallback(this);
        categoryAdapter.actionListener = new FragmentRef(this);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryRecyclerView.setAdapter(categoryAdapter);
        fragments = new ArrayList<>();
        // The pager adapter receives the fragments list, which is empty at this point.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        customerViewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(customerViewPager);
        // Queued on tabContainer so it runs on the UI thread after this setup method returns.
        tabContainer.post(new HomeRefreshRunnable(this));
        int statusBarHeight = ServiceFactory.getStatusBarHeight(getContext());
        // The status bar height is measured once here and handed to the scroll listener.
        scrollView.setOnScrollChangeListener(new HomeScrollListener(this, statusBarHeight));
        // The load starts before the observers below are attached. LiveData still delivers the
        // latest value to an observer once it becomes active, so early results are not lost.
        loadHomeData(true);
        homeViewModel.iconData.observe(this, new HomeListVisibilityObserver(this));
        homeViewModel.bannerData.observe(this, new BannerListObserver(this));
        homeViewModel.categoryData.observe(this, new CategoryListObserver(this));
        // Binds the promotion, and only a non-empty float image URL shows the float image, loads
        // it and makes it open the promotion link. An empty link makes the tap do nothing. With no
        // float image URL the image is forced hidden.
        homeViewModel.bigPromotionData.observe(this, (bigPromotionBean) -> {
            if (homeAdapterHelper != null) {
                homeAdapterHelper.bindData(bigPromotionBean);
                if (!TextUtils.isEmpty(bigPromotionBean.getIndexFloatImg())) {
                    floatImageVisible = true;
                    updateFloatImage(true, true);
                    ImageRequest.ImageRequestBuilder floatImageBuilder = new ImageRequest.ImageRequestBuilder();
                    floatImageBuilder.target = floatImageView;
                    floatImageBuilder.url = bigPromotionBean.getIndexFloatImg();
                    floatImageBuilder.build().submit();
                    floatImageView.setOnClickListener(viewParam -> {
                        if (!TextUtils.isEmpty(bigPromotionBean.getLink())) {
                            ServiceFactory.openUrl(activity, bigPromotionBean.getLink(), null);
                        }
                    });
                } else {
                    updateFloatImage(false, true);
                }
            }
        });
        homeViewModel.headerData.observe(this, new HomeHeaderObserver(this));
        cartViewModel.messages.observe(this, new UnreadCountObserver(this));
        homeViewModel.commonMarketData.observe(this, new HomeListObserver(this));
        homeViewModel.signInfoData.observe(this, new SignInfoObserver(this));
        homeViewModel.advertisingData.observe(this, new AdvertisingObserver(this));
        // Each event-bus subscription is tied to this fragment's lifecycle, so it stops delivering
        // once the fragment is destroyed.
        LiveEventBus.get().with("event_bus_key_stop_shake_animation", String.class).observe(this, new HomeReloadObserver(this));
        LiveEventBus.get().with("event_bus_cancel_login_action", LoginActionCancelEventBean.class).observe(this, new LoginCancelObserver(this));
        LiveEventBus.get().with("event_bus_logout", String.class).observe(this, new HomeHideObserver(this));
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class).observe(this, new HomeLoginObserver(this));
        LiveEventBus.get().with("event_bus_login_jump_proxy", ActivityJumpEventBean.class).observe(this, new ActivityJumpObserver(this));
        // When user info is present, copies its fields into the host activity's userInfo, which
        // requires the host to be MainActivity. It then persists that object through UserManager
        // and reloads the icons, whose content may depend on the user.
        mineViewModel.userInfo.observe(this, (loginBean -> {
            MineCenterUserInfoBean.UserInfoBean loginData = loginBean.getUserInfo();
            if (loginData != null) {
                ((MainActivity) getActivity()).userInfo.setNickname(loginData.getNickname());
                ((MainActivity) getActivity()).userInfo.setImgUrl(loginData.getImgUrl());
                ((MainActivity) getActivity()).userInfo.setLevel(loginData.getLevel());
                ((MainActivity) getActivity()).userInfo.setLevelName(loginData.getLevelName());
                ((MainActivity) getActivity()).userInfo.setPhone(loginData.getPhone());
                ((MainActivity) getActivity()).userInfo.setUserId(loginData.getUserId());
                ((MainActivity) getActivity()).userInfo.setPhoneUnencrypted(loginData.getPhoneUnencrypted());
                ((MainActivity) getActivity()).userInfo.setChildrenCount(loginData.getChildrenCount());
                ((MainActivity) getActivity()).userInfo.setIsParent(loginData.getIsParent());
                ((MainActivity) getActivity()).userInfo.setIsBuyQuanyi(loginData.getIsBuyQuanyi());
                ((MainActivity) getActivity()).userInfo.setIsPlacement(loginData.getIsPlacement());
                UserManager.getInstance().updateUserInfo(getActivity(), ((MainActivity) getActivity()).userInfo);
                homeViewModel.loadIcons(true);

            }
        }));

    }

    /**
     * Applies one server-provided color to the header background, top bar, curve view, divider and
     * banner card. Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on
     * anything else; the throw is caught before any view changes, so a bad value leaves every
     * color as it was.
     */
    public final void applyHeaderColor(String headerColor) {
        if (TextUtils.isEmpty(headerColor)) {
            return;
        }

        String processedHeaderColor = "" + headerColor;
        try {
            int color = Color.parseColor(processedHeaderColor);
            headerBackgroundView.setBackgroundColor(color);

            tabContainer.setBackgroundColor(color);
            besselView.setBgColor(color);
            headerDividerView.setBackgroundColor(color);
            bannerCard.setCardBackgroundColor(color);
        } catch (Exception e) {

        }
    }

    /**
     * On each return to view, refreshes the parts that can change while the screen is away:
     * messages, sign-in state and marketing modules. User info is reloaded only when a stored
     * token is non-empty, and errors from that call are ignored.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (!SpHelper.getInstance(activity).getString("hanwei_user_token").equals("")) {
                mineViewModel.loadUserInfo((error, code, message) -> {
                });
            }
            cartViewModel.loadMessages();
            homeViewModel.loadSignInfo();
            homeViewModel.loadMarketingModules(new BaseViewModel.OnCompleteListener() {
                @Override
                public void onComplete() {
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Fills the header texts and the date badge. A server time in seconds is multiplied to
     * milliseconds, and a value of 0 or less falls back to the device clock.
     */
    public final void bindHeader(HomeHeaderBean bean) {
        searchWord = bean.getSearchWord();
        ServiceFactory.setText(headerWordTextView, bean.getHeaderWord());
        ServiceFactory.setText(weekTextView, bean.getCurrentWeek());
        ServiceFactory.setText(searchHintTextView, bean.getSearchWord());
        ServiceFactory.setText(searchWordTextView, bean.getSearchWord());
        long currentTimestamp;
        if (bean.getCurrentTime() > 0) {
            currentTimestamp = bean.getCurrentTime() * 1000;
        } else {
            currentTimestamp = System.currentTimeMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimestamp);
        // Calendar months start at 0, hence +1. March gives 2 + 1 = 3, shown as "03"; November
        // gives "11".
        int monthNumber = calendar.get(Calendar.MONTH) + 1;
        StringBuilder monthString = new StringBuilder();

        if (monthNumber < 10) {
            monthString.append("0").append(monthNumber);
        } else {
            monthString.append(monthNumber).append("");
        }
        String formattedMonth = monthString.toString();
        monthTextView.setText(formattedMonth);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 5 becomes ".05" and day 21 becomes ".21".
        String formattedDay = new StringBuilder(day < 10 ? ".0" : ".").append(day).toString();
        dayTextView.setText(formattedDay);
    }

    /**
     * Created with the looper of the thread that constructs the fragment, so the posted
     * shakeRunnable runs on that thread.
     */
    public Handler shakeHandler = new Handler();
    public Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            shakeAnimation(1);
        }
    };

    /**
     * Starts true, so the first run of shakeAnimation shakes only once, and setSignInState(false)
     * is needed before the loop continues.
     */
    public boolean shakeStopped = true;

    public boolean shakeLeftFirst = true;

    /**
     * Rotates one sign-in icon between 0 and -30 degrees around its centre. setRepeatCount(1)
     * plays the 800 ms animation twice, about 1600 ms in all. When it ends, the next shake is
     * posted 1000 ms later unless shakeStopped is true, which gives a repeating loop. Both icons
     * are cleared first, so only the icon chosen by shakeLeftFirst moves.
     */
    public void shakeAnimation(int count) {
        Animation translateAnimation = new RotateAnimation(0.0f, -30.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(count));//这里是设置次数，俩次摇摆的话就填1
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(800);
        leftShakeImageView.clearAnimation();
        rightShakeImageView.clearAnimation();
        if (shakeLeftFirst) {
            leftShakeImageView.startAnimation(translateAnimation);
        } else {
            rightShakeImageView.startAnimation(translateAnimation);
        }
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!shakeStopped) {
                    shakeHandler.postDelayed(shakeRunnable, 1000);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    /**
     * Today's sign-in done stops the shaking of the sign-in icons.
     */
    public void setSignInState(boolean signed) {
        // Only stops future rescheduling; a shake already running finishes and a runnable already
        // posted still fires.
        shakeStopped = signed;
    }

    /**
     * Cancels the pending shake and clears both icons without changing shakeStopped, so a later
     * shakeAnimation call can start the loop again.
     */
    public void stopShake() {
        if (shakeHandler != null && shakeRunnable != null) {
            shakeHandler.removeCallbacks(shakeRunnable);
        }
        leftShakeImageView.clearAnimation();
        rightShakeImageView.clearAnimation();
    }


    /**
     * With ignoreVisibility true, sets both the flag and the view. With false, it only shows or
     * hides an image the promotion enabled. Example: after a promotion with an image, (false,
     * false) hides the view and keeps the flag, so (true, false) shows it again; with no promotion
     * image, (true, false) returns without showing anything.
     */
    public final void updateFloatImage(boolean visible, boolean ignoreVisibility) {
        if (floatImageView == null) {
            return;

        }

        if (ignoreVisibility) {
            floatImageVisible = visible;
            floatImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            if (!floatImageVisible) {
                return;
            }

            floatImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inner class so it reads the fragment's current searchWord when tapped, not its value at
     * setup time.
     */
    public class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ARouter.getInstance()
                    .build("/view/search")
                    .withString("key_search_words", searchWord)
                    .navigation(getContext());
        }
    }

    /**
     * Shows the first advertisement; the list must not be empty, because get(0) throws otherwise.
     * Each dialog's close leads to the next one through showNextAdvertising.
     */
    public final void showAdvertisingDialog(List<HomeAdvertisingBean.ListBean> list) {
        HomeAdvertisingDialogFragment dialogFragment = new HomeAdvertisingDialogFragment();
        dialogFragment.setData(list.get(0), 0, new HomeAdvertisingDialogFragment.OnCloseListener() {
            @Override
            public void onClose(int position) {
                showNextAdvertising(list, position);
            }
        });

        dialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Treats i as the index of the dialog just closed and shows item i + 1 if there is one. With
     * three items: closing 0 shows 1, closing 1 shows 2, and closing 2 ends the chain because 3 >
     * 3 fails.
     */
    public final void showNextAdvertising(List<HomeAdvertisingBean.ListBean> list, int i) {
        if (list.size() > i + 1) {
            HomeAdvertisingDialogFragment dialogFragment = new HomeAdvertisingDialogFragment();
            dialogFragment.setData(list.get(i + 1), i + 1, new HomeAdvertisingDialogFragment.OnCloseListener() {
                @Override
                public void onClose(int position) {
                    showNextAdvertising(list, position);
                }
            });

            dialogFragment.show(getFragmentManager(), i + "");
        }
    }
}
