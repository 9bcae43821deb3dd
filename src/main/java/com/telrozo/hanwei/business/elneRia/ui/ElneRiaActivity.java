/*
 * Runs the detector home screen: a fading, auto-playing banner, a header sized to the visible
 * screen, and tap handlers for the progress button, avatar and help views. Data moves through the
 * shared HpvViewModel: loadHpv fills hpv, loadPrescription fills parameters, and loadReportList
 * fills reportList, and each observer opens the next screen or dialog. All of these observers are
 * registered in setupBanner, so initContent must call it for results to reach the screen. The hpv
 * data is reloaded on every resume and on each pull-to-refresh.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.business.elneRia.model.HpvBean;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.elneRia.model.ReportListForm;
import com.telrozo.hanwei.business.elneRia.model.ReportParametersBean;
import com.telrozo.hanwei.web.AppHpvH5Activity;
import com.telrozo.hanwei.widget.ViewPagerIndicator;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.web.AboutUsUrls;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import hpv.ui.ElneRiaErrorCallback;
import hpv.ui.ElneRiaErrorHandler;
import hpv.ui.ElneRiaRefreshClickListener;
import hpv.ui.NoopRunnable;
import hpv.ui.SelectDetectorListener;
import hpv.ui.ViewProgressPhoneCodeListener;
import elneria.viewmodel.HpvViewModel;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/view/elneRia")
public class ElneRiaActivity extends BaseActivity {

    public Banner banner;
    public ViewPagerIndicator pageIndicator;
    public HpvViewModel viewModel;
    public NestedScrollView scrollView;
    public SmartRefreshLayout refreshLayout;
    public TextView listButton;
    public TextView helpLinkView;
    public RelativeLayout headerLayout;
    public CircularImageView avatarView;
    public ImageView helpIcon;

    /**
     * Starts as an empty HpvBean so the click handlers have an object to read before the first hpv
     * result arrives. The hpv observer replaces it whole on every update.
     */
    public HpvBean hpvData = new HpvBean();

    /**
     * Set from the "position" extra, and a value of 1 makes initContent post to the scroll view.
     */
    @Autowired(name = "position")
    public int position;

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar normalTitleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        normalTitleBar.label.setText(getResources().getString(getTitleResId()));
        // The back arrow routes to "/view/main" instead of only closing this screen, the same as
        // onBackPressed.
        normalTitleBar.setLeftClickListener(v -> ARouter.getInstance().build("/view/main").navigation());
        return normalTitleBar.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initContent() {
        // The ViewModel is scoped to this activity, so the LiveData observed in setupBanner
        // outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(HpvViewModel.class);
        banner = findViewById(R.id.banner);
        pageIndicator = findViewById(R.id.view_indicator);
        scrollView = findViewById(R.id.scroll_view);
        refreshLayout = findViewById(R.id.rl_refresh);
        listButton = findViewById(R.id.btn_view_progress);
        helpLinkView = findViewById(R.id.tv_help_link);
        headerLayout = findViewById(R.id.banner_header_layout);
        avatarView = findViewById(R.id.img_view_progress);
        helpIcon = findViewById(R.id.img_hpv_detector_help);

        int windowWidth = this.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // Header takes the screen height left after status bar, title bar and navigation bar
        layoutParams.height = ServiceFactory.getScreenHeight(ElneRiaActivity.this) - ServiceFactory.getStatusBarHeight(ElneRiaActivity.this) - getResources().getDimensionPixelSize(R.dimen.titlebar_height) - ServiceFactory.getNavigationBarHeight(ElneRiaActivity.this);
        // Reassigning the params makes the header lay out again at the new height. For example, a
        // 2340 px screen with a 80 px status bar, a 144 px title bar and a 126 px navigation bar
        // gives a 1990 px header.
        headerLayout.setLayoutParams(layoutParams);
        // Only when position is 1 is NoopRunnable posted, so it runs after the scroll view's
        // pending layout work.
        if (!TextUtils.isEmpty(position + "") && position == 1) {
            scrollView.post(new NoopRunnable(this));
        }
        // The first load uses ElneRiaErrorCallback, while resume and refresh reloads use
        // ElneRiaErrorHandler.
        viewModel.loadHpv(new ElneRiaErrorCallback(this));
        helpLinkView.setOnClickListener(v -> openH5Page());
        // When records exist, the list dialog opens in mode 1. With no records, the button routes
        // to "/view/myreport" with is_no_data set to 0.
        listButton.setOnClickListener(v -> {
            if (!CountdownHelper.isEmpty(hpvData.getListBean())) {
                ViewProgressListDialogFragment viewProgressListDialogFragment = new ViewProgressListDialogFragment(1);
                viewProgressListDialogFragment.setProgressList(hpvData.getListBean());
                // The lambda's position shadows the activity field and is the tapped index into
                // hpvData.getListBean(). Report status 0 opens the report list at once with "0" as
                // the code. Any other status requests a prescription, and its result comes back
                // through the parameters observer.
                viewProgressListDialogFragment.setItemClickListener((dialog, position) -> {
                    viewProgressListDialogFragment.dismiss();
                    if (hpvData.getListBean().get(position).getReportStatus() == 0) {
                        MyReportListActivity.launch(hpvData.getListBean().get(position).getBindName(),
                                hpvData.getListBean().get(position).getBindMobile(),
                                "0");
                    } else {
                        viewModel.loadPrescription(hpvData.getListBean().get(position));
                    }
                });
                viewProgressListDialogFragment.show(getSupportFragmentManager(), "");
            } else {
                ARouter.getInstance().build("/view/myreport").withInt("is_no_data", 0).navigation();
            }
        });
        // With no records nothing happens, which matches the hpv observer hiding the avatar in
        // that case.
        avatarView.setOnClickListener(v -> {
            if (!CountdownHelper.isEmpty(hpvData.getListBean())) {
                ViewProgressListDialogFragment viewProgressListDialogFragment = new ViewProgressListDialogFragment(2);
                viewProgressListDialogFragment.setProgressList(hpvData.getListBean());
                viewProgressListDialogFragment.setItemClickListener((dialog, position) -> {
                    viewProgressListDialogFragment.dismiss();
                    // The form carries the record's bind name and mobile with code "0". Its result
                    // arrives in the reportList observer, which opens the detector picker.
                    ReportListForm reportListForm = new ReportListForm();
                    reportListForm.setName(hpvData.getListBean().get(position).getBindName());
                    reportListForm.setPhone(hpvData.getListBean().get(position).getBindMobile());
                    reportListForm.setVerificationCode("0");
                    viewModel.loadReportList(reportListForm);
                });
                viewProgressListDialogFragment.show(getSupportFragmentManager(), "");
            }
        });

        helpIcon.setOnClickListener(new ElneRiaRefreshClickListener(this));
        // The banner uses style 0 and a placeholder drawable while images load, with a fading
        // transition and autoplay every 3000 ms.
        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerImageLoader(R.drawable.default_banner));
        banner.setNeedChangeAnimation(true);
        banner.setBannerAnimation(Transformer.FadingPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        pageIndicator.setStartPositionOne(true);
        // Besides filling the banner, this call registers every LiveData observer on this screen.
        setupBanner();
        refreshLayout.setEnableLoadMore(false);
        // The spinner is closed at once, before the reload finishes, and load-more is turned off
        // just above.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshLayout.finishRefresh();
            viewModel.loadHpv(new ElneRiaErrorHandler(this));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, so data changed on screens opened from here is
        // shown when the user returns.
        viewModel.loadHpv(new ElneRiaErrorHandler(this));
    }

    @Override
    public void onBackPressed() {
        // Routes to main first, then super closes this activity.
        ARouter.getInstance().build("/view/main").navigation();
        super.onBackPressed();
    }

    @Override
    public int getTitleResId() {
        return R.string.hpv_detector_detection_selection_title;
    }

    /**
     * Feeds a fixed list of three image addresses to the banner and then registers the observers.
     * An empty list would return before any observer is added.
     */
    public void setupBanner() {
        List<String> images = new ArrayList<>();
        images.add("https://static.example/166788529281845205");
        images.add("https://static.example/166788527724361542");
        images.add("https://static.example/166788530042462568");
        // More than one image shows the indicator and binds it to the banner's pager. With the
        // three images here, it is bound with a count of 3.
        if (images.size() > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.bindViewPager(banner.getViewPager(), images.size());
        } else {
            pageIndicator.setVisibility(View.GONE);
        }
        banner.update(images);

        if (images.size() == 0) {
            return;
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {

            }
        });

        // Each supplier goods value opens the goods detail screen with its spu and sku ids.
        viewModel.supplierGoods.observe(this, new Observer<HpvSupplierGoodsBean>() {
            @Override
            public void onChanged(HpvSupplierGoodsBean goodsBean) {
                GoodsDetailActivity.navigateToGoodsDetail(goodsBean.getSpuId(), goodsBean.getSkuId());
            }
        });

        // Each hpv value replaces hpvData, and the avatar is shown only when its record list is
        // not empty.
        viewModel.hpv.observe(this, hpvBean -> {
            hpvData = hpvBean;
            if (!CountdownHelper.isEmpty(hpvData.getListBean())) {
                avatarView.setVisibility(View.VISIBLE);
            } else {
                avatarView.setVisibility(View.GONE);
            }
        });

        viewModel.reportList.observe(this, reportListBeans -> {
            // Each new report list opens a new picker dialog. SelectDetectorListener gets the same
            // list so it can resolve the chosen entry.
            SelectDetectorDialogFragment selectDetectorDialogFragment = new SelectDetectorDialogFragment(ElneRiaActivity.this);
            selectDetectorDialogFragment.setDetectors(reportListBeans);
            selectDetectorDialogFragment.setOnDetectorSelectListener(new SelectDetectorListener(ElneRiaActivity.this, reportListBeans));
            selectDetectorDialogFragment.show(getSupportFragmentManager(), "");
        });

        viewModel.parameters.observe(this, new Observer<ReportParametersBean>() {
            @Override
            public void onChanged(ReportParametersBean reportParametersBean) {
                // An isExpire of 0 goes straight to the report list with code "0". Any other value
                // asks for a phone code in dialog mode 2, and the submit listener gets both the
                // dialog and the parameters bean.
                if (reportParametersBean.getPrescriptionBean().getIsExpire() == 0) {
                    MyReportListActivity.launch(reportParametersBean.getListBean().getBindName(),
                            reportParametersBean.getListBean().getBindMobile(),
                            "0");
                } else {
                    ViewProgressPhoneCodeDialogFragment viewProgressPhoneCodeDialogFragment = new ViewProgressPhoneCodeDialogFragment(ElneRiaActivity.this, 2);
                    viewProgressPhoneCodeDialogFragment.setProgressItem(reportParametersBean.getListBean());
                    viewProgressPhoneCodeDialogFragment.setSubmitListener(new ViewProgressPhoneCodeListener(ElneRiaActivity.this, viewProgressPhoneCodeDialogFragment, reportParametersBean));
                    viewProgressPhoneCodeDialogFragment.show(getSupportFragmentManager(), "");

                }
            }
        });

    }

    public void openH5Page() {
        // Builds the H5 address from hpvH5Url, adding the token stored under "hanwei_user_token"
        // and type "android". It then passes the address as the "url" extra to AppHpvH5Activity.
        String baseUrl = AboutUsUrls.hpvH5Url;
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        String token = SpHelper.getInstance(this).getString("hanwei_user_token");
        arrayMap.put("token", token);
        arrayMap.put("type", "android");
        String h5Url = AboutUsUrls.buildUrl(baseUrl, arrayMap);
        Intent intent = new Intent(ElneRiaActivity.this, AppHpvH5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", h5Url);
        intent.putExtras(bundle);
        ElneRiaActivity.this.startActivity(intent);
    }

}
