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

/**
 * Opened through its ARouter path. `packageType` is filled from the intent extra of the same name
 * by the generated injector when it runs, and stays 0 otherwise.
 */
@Route(path = "/view/hpvPreciseDetection")
public class HpvPreciseDetectionActivity extends BaseActivity {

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
        return 2131756886;
    }

    @Override
    public int getLayoutId() {
        return 2131492896;
    }

    @Override
    public void initContent() {
        // The view model must exist before `observeData` and `loadData` use it. `initView` runs
        // before them so the observers find their views assigned.
        viewModel = ViewModelProviders.of(this).get(CustomizeViewModel.class);
        initView();
        observeData();
        loadData();
        refreshLayout.setEnableLoadMore(false);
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
        NestedScrollView nestedScrollView = findViewById(2131298278);
        refreshLayout = findViewById(2131297619);
        recyclerView = findViewById(2131297814);
        goodsLayout = findViewById(2131297618);
        titleText = findViewById(2131298433);
        supplierEmptyLayout = findViewById(2131297616);
        productImage = findViewById(2131297118);
        productName = findViewById(2131298855);
        productPrice = findViewById(2131298856);
        moreLayout = findViewById(2131296850);
        emptyLayout = findViewById(2131296789);
        goodsAdapter = new CustomizeGoodsAdapter(2131493214);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new HpvPreciseDetectionItemClickListener(this));
        moreLayout.setOnClickListener(new HpvPreciseDetectionBuyClickListener(this));
    }

    public void observeData() {
        // A null or empty list shows the empty layout and hides the goods layout. The null list is
        // still handed to the adapter first.
        viewModel.hpvGoodList.observe(this, new Observer<HomeGoodListBean>() {
            @Override
            public void onChanged(HomeGoodListBean data) {
                hideCommonLoading();
                titleText.setText(getString(2131755380));
                goods = data.getList();
                goodsAdapter.setNewData(goods);
                if (data.getList() != null && data.getList().size() > 0) {
                    goodsLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    goodsLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // When `CountdownHelper.check` fails, only the supplier empty layout is shown. When it
        // passes, both that layout and the goods layout are hidden. The product fields are filled
        // either way, so `data` must not be null here.
        viewModel.hpvSupplierGoods.observe(this, new Observer<HpvSupplierGoodsBean>() {
            @Override
            public void onChanged(HpvSupplierGoodsBean data) {
                if (!CountdownHelper.check(data)) {
                    supplierEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    supplierEmptyLayout.setVisibility(View.GONE);
                    goodsLayout.setVisibility(View.GONE);
                }
                // Both requests share one loading indicator, so whichever answers first hides it.
                hideCommonLoading();
                supplierGoods = data;
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = productImage;
                builder.url = data.getImgUrl();
                builder.placeholder = 2131230950;
                builder.build().submit();
                productName.setText(data.getGoodsName());
                productPrice.setText(data.getSellingPrice());
            }
        });
    }

    /**
     * Starts both requests together behind a single loading indicator; each success or error hides
     * it. Only page 1 with 10 goods is requested.
     */
    public void loadData() {
        showCommonLoading();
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
