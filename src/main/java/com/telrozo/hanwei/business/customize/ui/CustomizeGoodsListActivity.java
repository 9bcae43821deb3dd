/*
 * Runs the customize landing screen: a fixed auto-playing image banner, entry images that open web
 * pages or the nutrition package screen, and pull-to-refresh. initContent binds the views, styles
 * the banner and calls setupBanner, which subscribes to the shared CustomizeViewModel's LiveData.
 * onResume and every refresh then load the user's samples and incomplete questionnaires. The
 * observers reveal the sample-list entry, pop up a questionnaire dialog, or show a sample's state
 * timeline after selectSample requests it. Both back and the title's left button route to the main
 * screen.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleListBean;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleStateListBean;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.widget.ViewPagerIndicator;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.customize.listener.GoodsListLoadingErrorListener;
import app.customize.listener.GoodsListRequestErrorListener;
import app.web.AboutUsUrls;
import app.main.core.business.customize.viewmodel.CustomizeViewModel;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品定制列表页
 */
@Route(path = "/view/goodsCustomized")
public class CustomizeGoodsListActivity extends BaseActivity {

    /**
     * Filled from the intent's "position" extra by the matching Autowired injector, and stays 0
     * when the extra is missing.
     */
    @Autowired(name = "position")
    public int position;

    public Banner banner;
    public ViewPagerIndicator indicator;
    public ImageView typeOneView;
    public ImageView typeZeroView;
    public ImageView typeZeroAltView;
    public NestedScrollView scrollView;
    public SmartRefreshLayout refreshLayout;
    public ImageView reportEntryView;
    public ImageView firstEntryView;
    public RelativeLayout contentLayout;
    public CircularImageView sampleListView;

    public CustomizeViewModel viewModel;

    /**
     * Holds the last non-empty sample list received. Before any data arrives, openSampleListDialog
     * hands the dialog an empty list.
     */
    public List<CustomizeSampleListBean.ListBean> sampleList = new ArrayList<>();

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = getResources().getString(getTitleResId());
        titleBar.label.setText(title);
        // The left button routes to the main screen instead of only closing this page.
        titleBar.setLeftClickListener(view -> RxHelper.navigate("/view/main"));
        return titleBar.rootView;
    }

    @Override
    public int getTitleResId() {
        return R.string.goods_customized;
    }

    @Override
    public void initContent() {
        // The view model must exist before setupBanner subscribes to it, and initView must run
        // before the banner is configured because it assigns the banner field.
        viewModel = ViewModelProviders.of(this).get(CustomizeViewModel.class);
        initView();
        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerImageLoader(R.color.Red_d1252b));
        //是否显示切换动画
        banner.setNeedChangeAnimation(true);
        //设置banner轮播效果
        banner.setBannerAnimation(Transformer.FadingPage);
        //设置轮播样式，是否轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);

        indicator.setStartPositionOne(true);
        // setupBanner also registers the observers that turn the loads started in onResume and on
        // refresh into visible results.
        setupBanner();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // The spinner is stopped at once, before the loads finish; their results arrive later
            // through the observers.
            refreshLayout.finishRefresh();
            viewModel.loadSampleList(new GoodsListLoadingErrorListener(this));
            viewModel.loadQuestionnaires(new GoodsListRequestErrorListener(this));
        });

    }

    public void initView() {
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator);
        typeOneView = findViewById(R.id.imgCustomizeTypeOne);
        typeZeroView = findViewById(R.id.imgCustomizeTypeZero);
        typeZeroAltView = findViewById(R.id.imgCustomizeTypeZeroAlt);
        scrollView = findViewById(R.id.nestedScrollView);
        refreshLayout = findViewById(R.id.refreshLayout);
        reportEntryView = findViewById(R.id.imgCustomHanWinReport);
        ImageView skillEntryView = findViewById(R.id.imgNutritionSkillEntry);
        firstEntryView = findViewById(R.id.imgCustomReportCommit);
        contentLayout = findViewById(R.id.layoutContent);
        sampleListView = findViewById(R.id.imgSampleList);
        // The content area height is the screen height minus the status bar, the bottom layout
        // dimension and the navigation bar. For example, 2340 - 80 - 150 - 130 gives 1980 pixels.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        int statuesHeight = ServiceFactory.getStatusBarHeight(CustomizeGoodsListActivity.this);
        int appBarHeight = ServiceFactory.getScreenHeight(CustomizeGoodsListActivity.this) - statuesHeight - getResources().getDimensionPixelSize(R.dimen.designer_bottom_layout_height) - ServiceFactory.getNavigationBarHeight(CustomizeGoodsListActivity.this);
        layoutParams.height = appBarHeight;
        contentLayout.setLayoutParams(layoutParams);


        if (!TextUtils.isEmpty("" + position)) {
            if (position == 1) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
        firstEntryView.setOnClickListener(v -> {
            openFirstEntry();
        });

        reportEntryView.setOnClickListener(v -> {
            openReportPage();
        });
        sampleListView.setOnClickListener(v -> {
            openSampleListDialog();
        });
        // typeOneView passes 1 and both typeZero views pass 0. CustomizeNutritionPackageActivity
        // reads this extra as packageType: 0 loads nutrition packages, and any other value loads
        // the care package goods list.
        typeOneView.setOnClickListener(v -> RxHelper.navigate("/view/customizeNutritionPackage", "customize_nutrition_package_type", 1));
        typeZeroView.setOnClickListener(v -> RxHelper.navigate("/view/customizeNutritionPackage", "customize_nutrition_package_type", 0));
        typeZeroAltView.setOnClickListener(v -> RxHelper.navigate("/view/customizeNutritionPackage", "customize_nutrition_package_type", 0));
    }

    @Override
    public void onBackPressed() {
        // Routes to the main screen before super finishes this page, so back always lands on the
        // main screen.
        RxHelper.navigate("/view/main");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the web pages or the package screen refreshes
        // samples and questionnaires. Each load gets its own error listener bound to this
        // activity.
        viewModel.loadSampleList(new GoodsListLoadingErrorListener(this));
        viewModel.loadQuestionnaires(new GoodsListRequestErrorListener(this));
    }

    public void setupBanner() {
        List<String> imageList = new ArrayList<>();
        imageList.add("https://files.example/Rww2AGwK3T3x7uqVQCU0JZH7xh8W4oes.png");
        imageList.add("https://files.example/174528993230612826");
        imageList.add("https://files.example/D6rtlU3e8rkUT1EYw3NhOkY15hF2G3Ul.png");


        // With the three fixed images, the indicator is shown and bound to the banner's pager with
        // a page count of 3.
        if (imageList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.bindViewPager(banner.getViewPager(), imageList.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
        banner.update(imageList);
        // With an empty list the method returns here, before any of the observers below are
        // registered.
        if (imageList.size() == 0) {
            return;
        }
        banner.setOnBannerListener(position -> {
        });

        viewModel.sampleListData.observe(this, object -> {
            List<CustomizeSampleListBean.ListBean> sampleList = object;
            // Only a non-empty list replaces sampleList and reveals the entry. An empty result
            // leaves both the previous list and the entry's visibility unchanged.
            if (sampleList.size() > 0) {
                sampleListView.setVisibility(View.VISIBLE);
                this.sampleList = sampleList;
            }
        });

        viewModel.questionnaireData.observe(this, object -> {
            List questions = object;
            // Each emission of a non-empty list shows a new questionnaire dialog.
            if (questions.size() > 0) {
                IncompleteQuestionnaireDialogFragment dialogFragment = new IncompleteQuestionnaireDialogFragment();
                dialogFragment.setQuestions(questions);
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        });

        viewModel.sampleStateData.observe(this, object -> {
            CustomizeSampleStateListBean bean = object;
            // Answers selectSample: it hides the loading shown there, then opens a report fragment
            // titled with the sample code and listing the states.
            hideCommonLoading();
            CustomizeViewReportFragment dialogFragment = new CustomizeViewReportFragment();
            dialogFragment.setStates(bean.getStateList());
            dialogFragment.setReportTitle(bean.getSampleCode());
            dialogFragment.show(getSupportFragmentManager(), "");
        });

    }

    public void openSampleListDialog() {
        // The dialog gets the current sampleList and a SampleSelectListener that holds both this
        // activity and the dialog.
        CustomizeSampleListDialogFragment dialogFragment = new CustomizeSampleListDialogFragment();
        dialogFragment.setItems(sampleList);
        dialogFragment.setListener(new SampleSelectListener(this, dialogFragment));
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * A sample picked in the sample dialog: its state timeline is loaded and shown by the
     * sampleStateData observer, which hides the loading again.
     */
    public void selectSample(String sampleCode) {
        showCommonLoading();
        viewModel.loadSampleStates(sampleCode, new GoodsListLoadingErrorListener(this));
    }

    /**
     * The sample dialog's select listener; SampleListItemClickListener closes its dialog and
     * passes the pick to its activity.
     */
    public static class SampleSelectListener implements CustomizeSampleListDialogFragment.SampleSelectCallback {
        public final CustomizeGoodsListActivity activity;
        public final CustomizeSampleListDialogFragment dialog;

        public SampleSelectListener(CustomizeGoodsListActivity activity, CustomizeSampleListDialogFragment dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    /**
     * Opens the entry web page with the stored user token and type=android added as query
     * parameters through AboutUsUrls.buildUrl.
     */
    public void openFirstEntry() {
        String baseUrl = AboutUsUrls.customizeEntryUrl;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", SpHelper.getInstance(this).getString("hanwei_user_token"));
        map.put("type", "android");
        baseUrl = AboutUsUrls.buildUrl(baseUrl, map);
        ServiceFactory.openWebPage(this, baseUrl);
    }

    public void openReportPage() {
        String baseUrl = AboutUsUrls.customizeReportUrl;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", SpHelper.getInstance(this).getString("hanwei_user_token"));
        // The report page also needs the user id, which getUserId2 supplies and String.valueOf
        // turns into text.
        map.put("user_id", String.valueOf(getUserId2()));
        map.put("type", "android");
        baseUrl = AboutUsUrls.buildUrl(baseUrl, map);
        ServiceFactory.openWebPage(this, baseUrl);
    }

    public void openSampleReport(String code) {
        String baseUrl = AboutUsUrls.sampleReportUrl;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", SpHelper.getInstance(this).getString("hanwei_user_token"));
        // The sample report is keyed by the sample code instead of a type parameter.
        map.put("sampleCode", code);
        baseUrl = AboutUsUrls.buildUrl(baseUrl, map);
        ServiceFactory.openWebPage(this, baseUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_goods_list;
    }
}
