/*
 * Builds the customer-management screen: a calendar whose days carry red-dot schemes, a month
 * strip hosted by CustomerManagementYearFragment, four tab headers with counts, and a ViewPager
 * holding four list fragments. initContent wires it in order: ViewModel, view lookups, year
 * fragment, pager via showPage, LiveData observers, then the first loads of counts, red dots and
 * placement number. One shared ReqRedNodeListForm carries the year, month and tab type; tab
 * selection rewrites its type and month navigation its date, and each change calls
 * loadRedNodeList, whose result repaints the calendar marks. A spinner is shown before each
 * request and closed by the red-dot observer, an error callback or the delayed loadingHandler.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarLayout;
import com.aldetec.hanwei.common.widgets.calendarview.CalendarView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementRedNodeBean;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqRedNodeListForm;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.titlebar.TitleBarFactory;
import app.util.ServiceFactory;
import customer.management.listeners.YearListObserver;
import customer.management.listeners.CalendarSelectListener;
import customer.management.listeners.ManagementTabClickListener;
import customer.management.listeners.ManagementPageChangeListener;
import customer.management.listeners.ManagementRootViewListener;
import customer.management.listeners.ManagementMarginUpdateListener;
import customer.management.listeners.ManagementAnimatorEndListener;
import customer.management.listeners.YearPickerPopup;
import customer.viewmodel.CustomerViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * @desc : 客户管理页面
 */
@Route(path = "/view/customerManagement")
public class CustomerManagementActivity extends BaseActivity {


    /**
     * Returns no title bar view; the screen uses its own title and back views, which initContent
     * looks up and wires.
     */
    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    public TextView titleHanwei;

    public TextView scrow;

    public CalendarLayout calendarLayout;

    public CalendarView calendarView;

    public ViewPager viewPager;

    public IconFontTextView arrow;

    public TextView panel;

    public RelativeLayout level3Layout;

    public TextView level3Count;

    public View level3Indicator;

    public TextView custom;

    public RelativeLayout levl5Layout;

    public View level5Indicator;

    public TextView level5Count;

    public RelativeLayout level6Layout;

    public TextView level6Count;

    public View level6Indicator;

    public RelativeLayout customerPlacementLayout;

    public TextView customerPlacementCount;

    public View customerPlacementIndicator;

    /**
     * Pager page 0 (level 3 list); the page fragments are created lazily in showPage and refreshed
     * by date from the event observer registered in onResume.
     */
    public CustomerListFragment level3Fragment;

    public CustomerListFragment level5Fragment;

    public CustomerListFragment level6Fragment;

    /**
     * Pager page 3, the spending list.
     */
    public ConsumptionFragment consumptionFragment;

    /**
     * Starting tab from the route's "type" extra, used directly as the pager index in showPage and
     * to pick the header: 1 SVIP, 2 student, 3 spending, any other value the customer tab.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * 当前ViewPager页下标
     */
    public int currentPage;

    /**
     * True while the tips panel is sliding down after a tap on the tips text;
     * CustomerManagementRootView checks it on every touch and, when set, clears it and slides the
     * panel back.
     */
    public boolean animating = false;

    public CustomerManagementRootView rootView;

    /**
     * Last picked calendar date, stored through the static setters; 0 means nothing has been
     * stored, and the onResume event handler then falls back to today's date.
     */
    public int selecdYear = 0;

    public int selecdMonth = 0;

    public int selecedDay = 0;

    public TextView todayHanwei;

    public CustomerManagementYearFragment yearFragment;

    /**
     * Request reused by every red-dot load: created once in initContent, then changed in place,
     * type by the select*Tab methods and year and month by month navigation. The select*Tab
     * methods dereference it, so they must run after initContent creates it.
     */
    public ReqRedNodeListForm redNodeListForm = null;

    /**
     * Red-dot request type of the selected tab: 3 customer, 5 SVIP, 6 student, 7 spending; month
     * changes send whichever value is current.
     */
    public int type_for_request = 2;

    public CustomerViewModel customerViewModel;

    public YearPickerPopup wrapper;
    /**
     * True until the first red-dot result arrives; that result closes the spinner one second later
     * through loadingHandler, while later results close it at once.
     */
    public boolean screfirst = true;

    @Override
    public int getTitleResId() {
        return R.string.common_cus_manager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_management_layout;
    }

    @Override
    public void initContent() {
        // The ViewModel has to exist before the observers below and before the select*Tab calls,
        // which all use it.
        customerViewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        showCommonLoading();

        rootView = findViewById(R.id.rootView);
        titleHanwei = findViewById(R.id.txt_title);
        todayHanwei = findViewById(R.id.txt_month_day);
        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView = findViewById(R.id.calendarView);
        viewPager = findViewById(R.id.customer_vp);
        arrow = findViewById(R.id.customer_arrow);
        panel = findViewById(R.id.customer_scroww_panel);
        level3Layout = findViewById(R.id.customer_level3_layout);
        level3Count = findViewById(R.id.customer_level3_count);
        level3Indicator = findViewById(R.id.customer_level3_indicator);
        custom = findViewById(R.id.customer_svip_tips_tv);
        levl5Layout = findViewById(R.id.customer_level5_layout);
        level5Indicator = findViewById(R.id.customer_level5_indicator);
        level5Count = findViewById(R.id.customer_level5_count);
        level6Layout = findViewById(R.id.customer_level6_layout);
        customerPlacementCount = findViewById(R.id.customer_placement_count);
        customerPlacementIndicator = findViewById(R.id.customer_placement_indicator);
        customerPlacementLayout = findViewById(R.id.customer_placement_layout);
        level6Count = findViewById(R.id.customer_level6_count);
        level6Indicator = findViewById(R.id.customer_level6_indicator);

        // The month strip is added here so month changes and the today button can call
        // highlightMonth on it.
        yearFragment = new CustomerManagementYearFragment();
        ServiceFactory.addFragment(getSupportFragmentManager(), yearFragment, R.id.year_fragment_container);

        titleHanwei.setText(getString(R.string.common_cus_manager));

        // Creates all four pages and the adapter before the placement observer below reaches
        // level5Fragment and before a tab is selected.
        showPage(type);

        // Each red-dot result replaces every calendar mark: the old ones are cleared, then a map
        // keyed by Calendar.toString() is rebuilt, so a day listed twice yields one entry.
        customerViewModel.redNodeData.observe(this, schemeList -> {
            if (screfirst) {
                loadingHandler.sendEmptyMessageDelayed(0, 1000);
                screfirst = false;
            } else {
                hideCommonLoading();
            }
            if (null != schemeList && null != schemeList.getList()) {

                calendarView.clearSchemeDate();
                HashMap<String, Calendar> map = new HashMap<>();
                for (CustomerManagementRedNodeBean.ListBean entity : schemeList.getList()) {

                    try {
                        // getDate() is in seconds; the L suffix makes the product long, so
                        // 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow. MONTH
                        // is 0-based, hence the +1 (0 becomes January, 1).
                        Date date = new Date(entity.getDate() * 1000L);
                        java.util.Calendar ca = java.util.Calendar.getInstance();
                        ca.setTime(date);
                        int year = ca.get(java.util.Calendar.YEAR);
                        int month = ca.get(java.util.Calendar.MONTH) + 1;
                        int day = ca.get(java.util.Calendar.DAY_OF_MONTH);
                        Calendar calendars = createSchemeCalendar(year, month, day);
                        map.put(calendars.toString(), calendars);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                calendarView.setSchemeDate(map);
            }

        });

        // A count of zero or less shows a "none" text instead of a number; the SVIP and student
        // none-texts are HTML strings rendered through Html.fromHtml.
        customerViewModel.customerCountData.observe(this, customerViewModelCountBean -> {
            if (customerViewModelCountBean.getCustomerNum() > 0) {
                level3Count.setText(getString(R.string.customer_get_count, customerViewModelCountBean.getCustomerNum()));
            } else {
                level3Count.setText(getString(R.string.no_customer_text));
            }
            if (customerViewModelCountBean.getSvipNum() > 0) {
                level5Count.setText(getString(R.string.svip_count, customerViewModelCountBean.getSvipNum()));
            } else {
                level5Count.setText(Html.fromHtml(getString(R.string.no_svip_text)));
            }
            if (customerViewModelCountBean.getStudent() > 0) {
                level6Count.setText(getString(R.string.student_ount, customerViewModelCountBean.getStudent()));
            } else {
                level6Count.setText(Html.fromHtml(getString(R.string.no_student_text)));
            }
            if (customerViewModelCountBean.getSpendingNum() > 0) {
                customerPlacementCount.setText(getString(R.string.common_trial_count, customerViewModelCountBean.getSpendingNum()));
            } else {
                customerPlacementCount.setText(getString(R.string.common_trial_no_count));
            }
        });

        // Forwards the placement number to the SVIP list; relies on showPage having created
        // level5Fragment.
        customerViewModel.placementNumberData.observe(this, placementNumberBean -> {
            level5Fragment.updateCount(placementNumberBean.getCount());
        });

        // Selectable range runs from 1 January 2017 to today, the same start year as the month
        // strip.
        calendarView.setRange(2017, 1, 1, ServiceFactory.currentYear(), ServiceFactory.currentMonth(), ServiceFactory.currentDay());

        calendarView.refresh();

        customerViewModel.loadCustomerCount();

        // An existing form is kept; a new one starts on type 3 for the current year and month.
        if (null == redNodeListForm) {
            redNodeListForm = new ReqRedNodeListForm();
            redNodeListForm.setType(3);
            redNodeListForm.setMonth(ServiceFactory.currentMonth());
            redNodeListForm.setYear(ServiceFactory.currentYear());
        }

        // Error path only: hide the spinner and show the message; success arrives through the
        // redNodeData observer.
        customerViewModel.loadRedNodeList(redNodeListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });

        customerViewModel.customYearListData.observe(this, new YearListObserver(this));
        customerViewModel.loadPlacementNumber();

        findViewById(R.id.txt_back).setOnClickListener(view -> finish());

        // Toggles the calendar between expanded and collapsed; the arrow points up when expanded
        // and down when collapsed.
        findViewById(R.id.scrow_layout).setOnClickListener(view -> {
            if (calendarLayout.isExpanded()) {
                calendarLayout.collapse();
                arrow.setText(R.string.iconfont_arrow_down);
                arrow.setTextColor(getResources().getColor(R.color.common_general));
            } else {
                calendarLayout.expand();
                arrow.setText(R.string.iconfont_arrow_top);
                arrow.setTextColor(getResources().getColor(R.color.common_general));
            }
        });

        // Keeps the arrow in step when the calendar switches between month and week view by any
        // other route.
        calendarView.setOnViewChangeListener(isMonthView -> {
            if (isMonthView) {
                arrow.setText(R.string.iconfont_arrow_top);
                arrow.setTextColor(getResources().getColor(R.color.common_general));
            } else {
                arrow.setText(R.string.iconfont_arrow_down);
                arrow.setTextColor(getResources().getColor(R.color.common_general));
            }
        });

        // On month navigation, highlight that month in the strip and reload red dots for the new
        // year and month with the current tab's type.
        calendarView.setOnMonthChangeListener((year, month) -> {
            showCommonLoading();
            if (null != yearFragment) {
                yearFragment.highlightMonth(year, month);
            }
            redNodeListForm.setType(type_for_request);
            redNodeListForm.setMonth(month);
            redNodeListForm.setYear(year);
            showCommonLoading();
            customerViewModel.loadRedNodeList(redNodeListForm, (error, errorCode, errorMsg) -> {
                hideCommonLoading();
                showMessage(errorMsg);
            });
        });

        calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));

        // Scrolls the calendar to today and highlights the current month in the strip.
        todayHanwei.setOnClickListener(view -> {
            calendarView.scrollToDate(ServiceFactory.currentYear(), ServiceFactory.currentMonth(), ServiceFactory.currentDay());
            if (null != yearFragment) {
                yearFragment.highlightMonth(ServiceFactory.currentYear(), ServiceFactory.currentMonth());
            }
        });

        // Picks the header for type and sends its own red-dot load, replacing the type 3 set on
        // the form above for every tab but the customer one.
        if (type == 1) {
            selectSvipTab();
        } else if (type == 2) {
            selectStudentTab();
        } else {
            if (type == 3) {
                selectSpendingTab();
            } else {
                selectCustomerTab();
            }
        }

        // Outside the SVIP page this switches to it; on that page, if the tips panel is shown and
        // no slide is running, it slides the panel down by its own height over 400 ms and marks it
        // hidden at once.
        custom.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
                selectSvipTab();
            } else {

                if (!animating && panelVisible) {
                    animating = true;
                    panelVisible = false;
                    float startValueF = 0f;
                    // Animating translationY from 0 to the panel height moves it down by exactly
                    // its height, e.g. a 120 px panel ends 120 px lower.
                    float endValueF = panel.getHeight();
                    ObjectAnimator animatorY = ObjectAnimator
                            .ofFloat(panel, "translationY", startValueF, endValueF)
                            .setDuration(400);
                    animatorY.addUpdateListener(new ManagementMarginUpdateListener(this));
                    animatorY.addListener(new ManagementAnimatorEndListener(this));
                    animatorY.start();
                }
            }
        });

        // Header taps act only when their page is not already current, so re-tapping sends no
        // second request.
        level3Layout.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != 0) {
                selectCustomerTab();
                viewPager.setCurrentItem(0);
            }
        });

        levl5Layout.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != 1) {
                selectSvipTab();
                viewPager.setCurrentItem(1);
            }

        });

        level6Layout.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() != 2) {
                selectStudentTab();
                viewPager.setCurrentItem(2);
            }

        });

        customerPlacementLayout.setOnClickListener(new ManagementTabClickListener(this));

        // CustomerManagementRootView casts its listener back to ManagementRootViewListener to read
        // this activity's panel and flags, so that listener type is required here.
        viewPager.addOnPageChangeListener(new ManagementPageChangeListener(this));
        rootView.setICustomerVipTipsShowListener(new ManagementRootViewListener(this));
    }

    @Override
    public void onDestroy() {
        // The calendar is released and its listeners removed before the field is nulled;
        // scrollToMonth checks for null for that reason.
        super.onDestroy();
        if (null != calendarView) {
            calendarView.release();
            calendarView.clearSchemeDate();
            calendarView.recycle();
            calendarView.removeListeners();
            calendarView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds a "key_success" observer tied to this activity's lifecycle on each resume; when the
        // event fires, all four pages reload for the picked date, or for today if none was picked.
        LiveEventBus.get().with("key_success", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String value) {
                        if (selecdYear == 0) {
                            selecdYear = ServiceFactory.currentYear();
                            selecdMonth = ServiceFactory.currentMonth();
                            selecedDay = ServiceFactory.currentDay();
                        }
                        level3Fragment.refreshByDate(selecdYear, selecdMonth, selecedDay);
                        level5Fragment.refreshByDate(selecdYear, selecdMonth, selecedDay);
                        level6Fragment.refreshByDate(selecdYear, selecdMonth, selecedDay);
                        consumptionFragment.refreshByDate(selecdYear, selecdMonth, selecedDay);
                    }
                });
    }

    /**
     * 首次加载红点数据后延迟关闭loading
     */
    public Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message arrives a second after posting, so hiding is skipped if the activity is
            // finishing by then.
            if (!isFinishing()) {
                hideCommonLoading();
            }
        }
    };

    /**
     * Blackens the customer count and greys the others, leaves all four indicators invisible, and
     * reloads red dots with type 3; the caller switches the pager page.
     */
    public final void selectCustomerTab() {
        level3Count.setTextColor(getResources().getColor(R.color.common_black));
        level6Count.setTextColor(getResources().getColor(R.color.common_general));
        level3Indicator.setVisibility(View.INVISIBLE);
        level6Indicator.setVisibility(View.INVISIBLE);
        level5Count.setTextColor(getResources().getColor(R.color.common_general));
        level5Indicator.setVisibility(View.INVISIBLE);
        customerPlacementCount.setTextColor(getResources().getColor(R.color.common_general));
        customerPlacementIndicator.setVisibility(View.INVISIBLE);
        showCommonLoading();
        type_for_request = 3;
        redNodeListForm.setType(type_for_request);
        customerViewModel.loadRedNodeList(redNodeListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Same pattern for the spending tab, with request type 7.
     */
    public final void selectSpendingTab() {
        level3Count.setTextColor(getResources().getColor(R.color.common_general));
        level6Count.setTextColor(getResources().getColor(R.color.common_general));
        level6Indicator.setVisibility(View.INVISIBLE);
        level3Indicator.setVisibility(View.INVISIBLE);
        level5Count.setTextColor(getResources().getColor(R.color.common_general));
        level5Indicator.setVisibility(View.INVISIBLE);
        customerPlacementCount.setTextColor(getResources().getColor(R.color.common_black));
        customerPlacementIndicator.setVisibility(View.INVISIBLE);
        showCommonLoading();
        type_for_request = 7;
        redNodeListForm.setType(type_for_request);
        customerViewModel.loadRedNodeList(redNodeListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Same pattern for the student tab, with request type 6.
     */
    public final void selectStudentTab() {
        level3Count.setTextColor(getResources().getColor(R.color.common_general));
        level6Count.setTextColor(getResources().getColor(R.color.common_black));
        level6Indicator.setVisibility(View.INVISIBLE);
        level3Indicator.setVisibility(View.INVISIBLE);
        level5Count.setTextColor(getResources().getColor(R.color.common_general));
        level5Indicator.setVisibility(View.INVISIBLE);
        customerPlacementCount.setTextColor(getResources().getColor(R.color.common_general));
        customerPlacementIndicator.setVisibility(View.INVISIBLE);
        showCommonLoading();
        type_for_request = 6;
        redNodeListForm.setType(type_for_request);
        customerViewModel.loadRedNodeList(redNodeListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Same pattern for the SVIP tab, with request type 5.
     */
    public final void selectSvipTab() {
        level5Count.setTextColor(getResources().getColor(R.color.common_black));
        level5Indicator.setVisibility(View.INVISIBLE);
        level3Count.setTextColor(getResources().getColor(R.color.common_general));
        level3Indicator.setVisibility(View.INVISIBLE);
        level6Count.setTextColor(getResources().getColor(R.color.common_general));
        level6Indicator.setVisibility(View.INVISIBLE);
        customerPlacementCount.setTextColor(getResources().getColor(R.color.common_general));
        customerPlacementIndicator.setVisibility(View.INVISIBLE);
        showCommonLoading();
        type_for_request = 5;
        redNodeListForm.setType(type_for_request);
        customerViewModel.loadRedNodeList(redNodeListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Requests the year list; the result reaches customYearListData, handled by the
     * YearListObserver registered in initContent.
     */
    public void yearDropDownBox(View v) {
        customerViewModel.loadCustomYears();
    }

    /**
     * Whether the SVIP tips panel is shown; it starts true so the first tap on the tips text, on
     * the SVIP page, can hide it.
     */
    public boolean panelVisible = true;

    /**
     * Static accessors let listener classes outside this package update activity state; each
     * returns the value it stored.
     */
    public static int setSelecdYear(CustomerManagementActivity activity, int selecdYear) {
        activity.selecdYear = selecdYear;
        return selecdYear;
    }

    public static int setSelecdMonth(CustomerManagementActivity activity, int selecdMonth) {
        activity.selecdMonth = selecdMonth;
        return selecdMonth;
    }

    public static int setSelecedDay(CustomerManagementActivity activity, int selecedDay) {
        activity.selecedDay = selecedDay;
        return selecedDay;
    }

    public static void showPage(CustomerManagementActivity activity, int page) {
        activity.showPage(page);
    }

    public static boolean setPanelVisible(CustomerManagementActivity activity, boolean panelVisible) {
        activity.panelVisible = panelVisible;
        return panelVisible;
    }

    /**
     * Scrolls the calendar to day 1 of the given month; does nothing once onDestroy has nulled
     * calendarView.
     */
    public void scrollToMonth(int year, int month) {
        if (null != calendarView) {
            calendarView.scrollToDate(year, month, 1);
        }
    }

    /**
     * Builds a day carrying one empty Scheme, which is what marks it when passed to setSchemeDate;
     * the list is allocated only if the new Calendar has none.
     */
    public final Calendar createSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        Calendar.Scheme scheme = new Calendar.Scheme();
        if (calendar.schemes == null) {
            calendar.schemes = new ArrayList<>();
        }
        calendar.schemes.add(scheme);
        return calendar;
    }

    /**
     * Creates each page fragment only while its field is null, so repeated calls reuse the same
     * instances, then installs a fresh four-page adapter and jumps to page. Pages: 0 level 3, 1
     * level 5 (SVIP), 2 level 6 (student), 3 spending.
     */
    public final void showPage(int page) {

        if (null == level3Fragment) {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("customer_level_key", 3);
            level3Fragment = new CustomerListFragment();
            level3Fragment.setArguments(bundle3);
        }

        if (null == level5Fragment) {
            Bundle bundle5 = new Bundle();
            bundle5.putInt("customer_level_key", 5);
            level5Fragment = new CustomerListFragment();
            level5Fragment.setArguments(bundle5);
            // When an evaluation finishes on the SVIP list, that list reloads for the given date
            // and the placement number is fetched again; the placementNumberData observer then
            // hands the new count back to this fragment.
            level5Fragment.setCallback(new CustomerListFragment.Callback() {
                @Override
                public void notifyEvaluationResult(int year, int month, int day) {
                    level5Fragment.refreshByDate(year, month, day);
                    customerViewModel.loadPlacementNumber();
                }
            });
        }

        if (null == level6Fragment) {
            Bundle bundle6 = new Bundle();
            bundle6.putInt("customer_level_key", 6);
            level6Fragment = new CustomerListFragment();
            level6Fragment.setArguments(bundle6);
        }

        if (null == consumptionFragment) {
            consumptionFragment = new ConsumptionFragment();
        }


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return level3Fragment;
                } else if (position == 1) {
                    return level5Fragment;
                } else if (position == 2) {
                    return level6Fragment;
                } else {
                    return consumptionFragment;
                }

            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // A limit of 4 covers every other page, so all four stay created rather than being rebuilt
        // on swipe.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(page);
        currentPage = page;

    }


}
