/*
 * Lists customizable goods in one of two modes chosen by packageType. Type 0 asks the view model
 * for customize goods with the "2,3" argument and fills two lists, old and new nutrition packages,
 * each in its own container. Any other type loads a goods list into a third list headed as care
 * packages. Each observer hides the loading indicator and switches the empty view. Loads run once
 * in initContent and again on each pull-to-refresh, and each list sends taps to its own click
 * listener.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeGoodsListBean;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.customize.listener.NutritionPackageEmptySpuClickListener;
import app.customize.listener.NutritionPackageSkuClickListener;
import app.customize.listener.NutritionPackageSpuClickListener;
import app.main.core.business.customize.viewmodel.CustomizeViewModel;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养包
 */
@Route(path = "/view/customizeNutritionPackage")
public class CustomizeNutritionPackageActivity extends BaseActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView oldGoodsRecycler;
    public RelativeLayout oldGoodsContainer;
    public RecyclerView newGoodsRecycler;
    public RelativeLayout newGoodsContainer;
    public RecyclerView goodsRecycler;
    public RelativeLayout goodsContainer;
    public TextView titleText;
    public LinearLayout emptyView;

    /**
     * Set by the list screen's type images: 1 from typeOneView and 0 from both typeZero views.
     */
    @Autowired(name = "customize_nutrition_package_type")
    public int packageType;

    public CustomizeViewModel viewModel;

    /**
     * All three adapters share the item_customize_goods_list row layout.
     */
    public CustomizeGoodsOldAdapter oldAdapter;
    public CustomizeGoodsNewAdapter newAdapter;
    public CustomizeGoodsAdapter goodsAdapter;

    public List<CustomizeGoodsListBean.ListOldBean> oldGoodsList = new ArrayList<>();
    public List<CustomizeGoodsListBean.ListNewBean> newGoodsList = new ArrayList<>();
    public List<HomeGoodListBean.ListBean> goodsList = new ArrayList<>();

    @Override
    public int getTitleResId() {
        return R.string.goods_customized;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(CustomizeViewModel.class);
        initView();
        // observeViewModel runs before loadGoods, so the observers are attached when the first
        // result posts.
        observeViewModel();
        loadGoods();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // The spinner stops at once; loadGoods shows its own loading indicator until an
            // observer or an error listener hides it.
            refreshLayout.finishRefresh();
            loadGoods();
        });
    }

    public void initView() {
        NestedScrollView scrollView = findViewById(R.id.nestedScrollViewPackage);
        refreshLayout = findViewById(R.id.refreshLayoutPackage);
        oldGoodsRecycler = findViewById(R.id.recyclerOldGoodsList);
        oldGoodsContainer = findViewById(R.id.layoutOldGoodsContainer);
        newGoodsRecycler = findViewById(R.id.recyclerNewGoodsList);
        newGoodsContainer = findViewById(R.id.layoutNewGoodsContainer);
        goodsRecycler = findViewById(R.id.recyclerGoodsList);
        goodsContainer = findViewById(R.id.layoutGoodsContainer);
        titleText = findViewById(R.id.txtGoodsTitle);
        emptyView = findViewById(R.id.layoutEmpty);
        //初始化旧营养包
        oldAdapter = new CustomizeGoodsOldAdapter(R.layout.item_customize_goods_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        oldGoodsRecycler.setLayoutManager(layoutManager);
        oldGoodsRecycler.setHasFixedSize(true);
        oldGoodsRecycler.setAdapter(oldAdapter);
        //初始化新营养包
        newAdapter = new CustomizeGoodsNewAdapter(R.layout.item_customize_goods_list);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newGoodsRecycler.setLayoutManager(layoutManager1);
        newGoodsRecycler.setHasFixedSize(true);
        newGoodsRecycler.setAdapter(newAdapter);

        // Old packages use the SPU listener, new packages the empty-SPU listener and the care list
        // the SKU listener, each given this activity.
        oldAdapter.setOnItemClickListener(new NutritionPackageSpuClickListener(this));
        newAdapter.setOnItemClickListener(new NutritionPackageEmptySpuClickListener(this));

        goodsAdapter = new CustomizeGoodsAdapter(R.layout.item_customize_goods_list);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        goodsRecycler.setLayoutManager(layoutManager2);
        newGoodsRecycler.setHasFixedSize(true);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new NutritionPackageSkuClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void observeViewModel() {
        //营养包
        viewModel.customizeGoodsData.observe(this, bean -> {
            hideCommonLoading();
            oldGoodsList = bean.getGoodsOldList();
            oldAdapter.setNewData(oldGoodsList);
            // Containers are only made visible here, never hidden.
            if (oldGoodsList.size() > 0) {
                oldGoodsContainer.setVisibility(View.VISIBLE);
            }

            newGoodsList = bean.getGoodsNewList();
            newAdapter.setNewData(newGoodsList);
            if (newGoodsList.size() > 0) {
                newGoodsContainer.setVisibility(View.VISIBLE);
            }

            // For example, 0 old and 2 new items hide the empty view, while 0 and 0 show it.
            if (oldGoodsList.size() == 0 && newGoodsList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        });

        //调理包
        viewModel.goodsListData.observe(this, object -> {
            HomeGoodListBean bean = object;
            hideCommonLoading();
            // The header text switches to the care package title on every result of this mode.
            titleText.setText(getString(R.string.customize_nutrition_package_care_package));
            goodsList = bean.getList();
            goodsAdapter.setNewData(goodsList);
            // A null or empty list hides the goods container and shows the empty view.
            if (bean.getList() != null && bean.getList().size() > 0) {
                goodsContainer.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                goodsContainer.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadGoods() {
        showCommonLoading();
        // For type 0 an error only hides the loading indicator. For any other type it also shows
        // the error message.
        if (packageType == 0) {
            viewModel.loadCustomizeGoods("2,3", new BaseViewModel.OnErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    hideCommonLoading();
                }
            });
        } else {
            viewModel.loadGoodsList(1, 10, new BaseViewModel.OnErrorListener() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    hideCommonLoading();
                    showMessage(msg);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_nutrition_package;
    }
}
