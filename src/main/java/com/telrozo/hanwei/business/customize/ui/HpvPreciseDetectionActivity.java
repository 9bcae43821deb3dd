/*
 * Shows HPV detection goods: a goods list in a RecyclerView and a single supplier product card,
 * both loaded through CustomizeViewModel. initContent fixes the order of work: views are bound
 * first, then the LiveData observers are registered, then both loads start. Pull-to-refresh
 * repeats the loads, and load-more is turned off. Each observer hides the shared loading indicator
 * and switches the goods, empty and supplier-empty layouts, so what ends up visible depends on
 * which response arrives last. packageType is the field that the generated ARouter injector writes
 * from the launch intent.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imageloader.config.ImageRequest;
import app.customize.listener.HpvPreciseDetectionItemClickListener;
import app.customize.listener.HpvPreciseDetectionBuyClickListener;
import app.main.core.business.customize.viewmodel.CustomizeViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/hpvPreciseDetection")
public class HpvPreciseDetectionActivity extends BaseActivity {

    /**
     * Holds 0 unless the injector finds the extra, because that is the int default.
     */
    @Autowired(name = "customize_nutrition_package_type")
    public int packageType;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout goodsLayout;
    public TextView titleText;
    public RelativeLayout supplierEmptyLayout;
    public RoundRectImageView productImage;
    public TextView productName;
    public TextView productPrice;
    public LinearLayout moreLayout;
    public LinearLayout emptyLayout;

    public CustomizeViewModel viewModel;
    public CustomizeGoodsAdapter goodsAdapter;
    public List<HomeGoodListBean.ListBean> goods = new ArrayList<>();
    public HpvSupplierGoodsBean supplierGoods;

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_accurate_health_assessment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hpv_precise_detection;
    }

    @Override
    public void initContent() {
        // The ViewModel is scoped to this activity, so ViewModelProviders returns the same
        // instance across configuration changes.
        viewModel = ViewModelProviders.of(this).get(CustomizeViewModel.class);
        // Views are bound before the observers are registered, because the observer callbacks
        // write into these fields.
        initView();
        observeData();
        loadData();
        refreshLayout.setEnableLoadMore(false);
        // The cast selects SmartRefreshLayout's listener type for the lambda, whose parameter is
        // the layout passed in by the library. finishRefresh ends the pull animation immediately,
        // and loadData's own loading indicator covers the wait.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshLayout.finishRefresh();
            loadData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initView() {
        NestedScrollView nestedScrollView = findViewById(R.id.hpv_precise_detection_nested_scroll_view);
        refreshLayout = findViewById(R.id.hpv_precise_detection_refresh_layout);
        recyclerView = findViewById(R.id.rv_app_genetic_testing_goods_list);
        goodsLayout = findViewById(R.id.hpv_precise_detection_goods_layout);
        titleText = findViewById(R.id.tv_app_item_customize_goods_title);
        supplierEmptyLayout = findViewById(R.id.hpv_precise_detection_supplier_empty_layout);
        productImage = findViewById(R.id.hpv_precise_detection_product_image);
        productName = findViewById(R.id.hpv_precise_detection_product_name);
        productPrice = findViewById(R.id.hpv_precise_detection_product_price);
        moreLayout = findViewById(R.id.hpv_precise_detection_more_layout);
        emptyLayout = findViewById(R.id.hpv_precise_detection_empty_layout);
        goodsAdapter = new CustomizeGoodsAdapter(R.layout.item_customize_goods);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        // Both click listeners receive this activity, which gives them access to fields such as
        // goods and supplierGoods.
        goodsAdapter.setOnItemClickListener(new HpvPreciseDetectionItemClickListener(this));
        moreLayout.setOnClickListener(new HpvPreciseDetectionBuyClickListener(this));
    }

    public void observeData() {
        viewModel.hpvGoodList.observe(this, new Observer<HomeGoodListBean>() {
            @Override
            public void onChanged(HomeGoodListBean data) {
                hideCommonLoading();
                titleText.setText(getString(R.string.customize_health_solution_series));
                // goods is replaced with the response's list reference rather than a copy.
                goods = data.getList();
                goodsAdapter.setNewData(goods);
                // A null or empty list shows the empty layout and hides the goods section.
                if (data.getList() != null && data.getList().size() > 0) {
                    goodsLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    goodsLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.hpvSupplierGoods.observe(this, new Observer<HpvSupplierGoodsBean>() {
            @Override
            public void onChanged(HpvSupplierGoodsBean data) {
                // If CountdownHelper.check rejects the data, the supplier-empty layout is shown.
                // If it accepts the data, that layout is hidden and the goods section is hidden
                // too, even if the list observer had shown it. The product card below is filled in
                // both cases.
                if (!CountdownHelper.check(data)) {
                    supplierEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    supplierEmptyLayout.setVisibility(View.GONE);
                    goodsLayout.setVisibility(View.GONE);
                }
                hideCommonLoading();
                supplierGoods = data;
                // The placeholder drawable is shown in productImage until the image at the URL is
                // loaded.
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = productImage;
                builder.url = data.getImgUrl();
                builder.placeholder = R.drawable.placeholder_goods_image;
                builder.build().submit();
                productName.setText(data.getGoodsName());
                productPrice.setText(data.getSellingPrice());
            }
        });
    }

    /**
     * Shows the loading indicator once for two parallel requests. Each error callback hides it and
     * shows the server message.
     */
    public void loadData() {
        showCommonLoading();
        // Requests page 1 with 10 items. With load-more disabled, only this first page is ever
        // requested.
        viewModel.loadHpvGoodList(1, 10, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int errorCode, String message) {
                hideCommonLoading();
                showMessage(message);
            }
        });
        viewModel.loadHpvSupplierGoods(new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int errorCode, String message) {
                hideCommonLoading();
                showMessage(message);
            }
        });
    }


}
