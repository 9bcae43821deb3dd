/*
 * Builds a home screen from four parallel network requests (carousel, hot goods, categories with
 * the first category's goods, and flash sale) and shows them as sections in one RecyclerView.
 * HomeAdapter gets the shared section list plus a nested HomeProductListAdapter. requireCount
 * gates loadView: the carousel and hot-goods callbacks each add one, and the category branch adds
 * one either on its own failure or empty list or when its goods request finishes. Sections are
 * built only when the count is exactly 3. Pull-to-refresh resets the count, the page and the
 * sections, then reissues the requests. A HomeCategoryClickEvent from EventBus reloads the product
 * list for the chosen category.
 */
package com.telrozo.hanwei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.HomeAdapter;
import com.telrozo.hanwei.adapter.HomeProductListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CarouselBean;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.bean.CommonListResp;
import com.telrozo.hanwei.bean.FlashSaleBean;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.bean.HomeData;
import com.telrozo.hanwei.bean.HotGoodsBean;
import com.telrozo.hanwei.bean.RecommendProduct;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.HomeCategoryClickEvent;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.HomeApi;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.inter.HomeFunction;
import com.telrozo.hanwei.ui.RecyclerViewDivider;
import com.telrozo.hanwei.util.DimenUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    private Intent launchIntentForPackage;
    /**
     * Each API proxy is created once, at field initialisation, and is reused for every request
     * this fragment sends.
     */
    private HomeApi mHomeApi = RetrofitUtil.createApi(HomeApi.class);
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private UserBean userInfoBean;
    /**
     * Shared by reference with HomeAdapter, so loadView refills it in place rather than replacing
     * it. The order is carousel, flash sale, hot goods, then categories.
     */
    private ArrayList<HomeFunction> functionBeanArrayList = new ArrayList<>();
    private CarouselBean carouselBean;
    private HomeData<List<CategoryBean>> homeCategoryData;
    private HomeData<List<HotGoodsBean>> homeRecommendData;
    private HomeData<List<RecommendProduct>> homeSeckillData;

    @BindColor(R.color.light_gray)
    int dividerColor;
    @BindView(R.id.rv_main_home)
    RecyclerView rvMainHome;
    @BindView(R.id.esl)
    EasyRefreshLayout esl;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fab)
    ImageView fab;

    private HomeAdapter homeAdapter;
    /**
     * Shared by reference with HomeProductListAdapter; getGoodsList swaps its contents in place so
     * the adapter keeps seeing the same instance.
     */
    private List<GoodsBean> homeProductList = new ArrayList<>();
    private HomeProductListAdapter homeProductListAdapter;
    /**
     * Sent as the page argument of the goods request. It is reset to 0 on refresh and on a
     * category click.
     */
    private int page = 0;
    private boolean selected = true;
    private boolean isLoadMore = true;
    /**
     * Counts the finished requests of the current round; loadView acts only when it equals 3.
     */
    private int requireCount;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needed for categoryClick to receive events; it is paired with the unregister in
        // destroy().
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initData();
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMainHome.setLayoutManager(linearLayoutManager);
        // The 5dp gap between rows is converted to pixels for the current screen density.
        int dividerHeight = DimenUtil.dipTopx(getContext(), 5.0f);
        rvMainHome.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, dividerHeight, dividerColor));
        // Load-more is switched off, so onLoadMore below only fires if it is enabled again.
        esl.setEnableLoadMore(false);

        esl.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Only advances the page counter; no request is sent from here.
                if (selected && isLoadMore) {
                    page++;
                }
            }

            @Override
            public void onRefreshing() {
                // The count must go back to 0 so that loadView waits for all three counted
                // requests of the new round. The search box stays hidden until loadView completes
                // the refresh.
                requireCount = 0;
                page = 0;
                functionBeanArrayList.clear();
                if (homeAdapter != null) {
                    homeAdapter.notifyDataSetChanged();
                }
                getHomeList();
                etSearch.setVisibility(View.GONE);
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearch.setCursorVisible(true);
                } else {
                    etSearch.setCursorVisible(false);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The query is trimmed before it is passed on, and the field is then emptied
                    // for the next search.
                    IntentManager.toSearchGoodsActivity(getContext(), etSearch.getText().toString().trim());
                    etSearch.setText("");
                    etSearch.setCursorVisible(false);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.fab)
    public void onViewClicked(View view) {
        // A fixed app package name and a fixed market package name are handed to
        // Utils.openApplicationMarket.
        if (view.getId()==R.id.fab){
            String pkName = "com.enmega.vlife";
            String marketPkName="com.tencent.android.qqdownloader"; // 应用宝市场
            Utils.openApplicationMarket(getContext(),pkName,marketPkName);
        }

    }

    private void initData() {
        // The user-info request runs on its own and does not add to requireCount.
        getUserInfo();
        getHomeList();
    }

    /**
     * Three of these feed requireCount: carousel, hot goods, and the category branch. The category
     * branch counts through its goods request on success with categories, or directly otherwise.
     */
    private void getHomeList() {
        // All four calls only enqueue requests, so their responses can arrive in any order.
        getCarousel();
        getRecommendList();
        getCategoryList();
        getFlashList();
    }

    /**
     * Does not add to requireCount. Its section appears once the three counted requests have
     * finished, whichever order they land in.
     */
    private void getFlashList() {
        mHomeApi.getFlashSale().enqueue(new MyCallBack<BaseCallModel<FlashSaleBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FlashSaleBean>> response) {
                List<RecommendProduct> list = response.body().getData().getList();
                homeSeckillData = new HomeData<>();
                homeSeckillData.setData(list);
                homeSeckillData.setFunctionType(7);
                // On its own this call renders only if the count has already reached 3. Otherwise
                // the later counted callback's loadView picks up homeSeckillData.
                loadView();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void getGoodsList(String id) {
        // Requests up to 50 goods for the given category at the current page; the other filters
        // are passed as null.
        mCategoryApi.getGoodsList(id, null, page, 50, null, null, true, null)
                .enqueue(new MyCallBack<BaseCallModel<CommonListResp<GoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<CommonListResp<GoodsBean>>> response) {
                        CommonListResp<GoodsBean> data = response.body().getData();
                        List<GoodsBean> goods = data.getList();
                        // Compares the item count with the page number. For example, at page 0 any
                        // result, even an empty one, passes (0 >= 0) and completes the load-more.
                        if (goods.size() >= page) {
                            esl.loadMoreComplete();
                        } else {
                            esl.loadMoreFail();
                        }
                        // The list is cleared and refilled rather than reassigned, so the adapter
                        // holding this list sees the new goods.
                        homeProductList.clear();
                        homeProductList.addAll(goods);
                        if (homeProductListAdapter == null) {
                            // Created here or in loadView, whichever runs first. loadView passes it to
                            // HomeAdapter only when homeAdapter is first built.
                            homeProductListAdapter = new HomeProductListAdapter(getContext(), homeProductList);
                        } else {
                            homeProductListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        esl.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This is the category branch's count when the category list loaded.
                        // getCategoryList counts the branch itself on failure or an empty list.
                        requireCount += 1;
                        loadView();
                    }
                });

    }

    private void getCategoryList() {
        mCategoryApi.getCategory(1, null).enqueue(new MyCallBack<BaseCallModel<List<CategoryBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<List<CategoryBean>>> response) {
                List<CategoryBean> categoryBeanList = response.body().getData();
                homeCategoryData = new HomeData<>();
                homeCategoryData.setData(categoryBeanList);
                // The first category's goods load by default. An empty or missing list counts the
                // branch here instead.
                homeCategoryData.setFunctionType(13);
                if (categoryBeanList == null || categoryBeanList.isEmpty()) {
                    // Without this, an empty category list would never reach the third count, and
                    // loadView would keep returning early.
                    requireCount += 1;
                    loadView();
                    return;
                }
                //  默认数据
                getGoodsList(categoryBeanList.get(0).getId());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFail(String msg) {
                // Counted here on failure. On a success with categories the count comes from
                // getGoodsList instead, so the branch counts once.
                requireCount += 1;
                loadView();
            }
        });
    }

    private void getRecommendList() {
        mCategoryApi.getHotGoods().enqueue(new MyCallBack<BaseCallModel<List<HotGoodsBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HotGoodsBean>>> response) {
                List<HotGoodsBean> data = response.body().getData();
                homeRecommendData = new HomeData<>();
                // The data may be null or empty; loadView then leaves this section out.
                homeRecommendData.setFunctionType(12);
                homeRecommendData.setData(data);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onSuccess only stores data, so whatever is stored when the third count arrives
                // is what loadView shows.
                requireCount += 1;
                loadView();
            }
        });
    }

    private void getCarousel() {
        mHomeApi.getCarousel().enqueue(new MyCallBack<BaseCallModel<CarouselBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<CarouselBean>> response) {
                // Nothing resets this on refresh, so a round where this callback stores nothing
                // keeps the previous round's carousel.
                carouselBean = response.body().getData();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                requireCount += 1;
                loadView();
            }
        });
    }

    private void getUserInfo() {
        mUserApi.getInfo().enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                userInfoBean = response.body().getData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Balances the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void loadView() {
        //  每个模块请求完 最后请求完 再显示
        if (requireCount != 3) {
            // For example, if the carousel and hot goods have finished (count 2), nothing is shown
            // until the goods request's onFinish brings the count to 3.
            return;
        }
        // The list is cleared first so that repeated renders don't add duplicate sections.
        functionBeanArrayList.clear();
        // Each section is added only when its data is non-null and non-empty.
        if (carouselBean != null && carouselBean.getImages() != null && carouselBean.getImages().size() != 0) {
            functionBeanArrayList.add(carouselBean);
        }
        if (homeSeckillData != null && homeSeckillData.getData() != null && homeSeckillData.getData().size() != 0) {
            functionBeanArrayList.add(homeSeckillData);
        }
        if (homeRecommendData != null && homeRecommendData.getData() != null && homeRecommendData.getData().size() != 0) {
            functionBeanArrayList.add(homeRecommendData);
        }
        if (homeCategoryData != null && homeCategoryData.getData() != null && homeCategoryData.getData().size() != 0) {
            functionBeanArrayList.add(homeCategoryData);
        }
        // Ends a pull-to-refresh and brings back the search box that onRefreshing hid.
        if (esl.isRefreshing()) {
            esl.refreshComplete();
            etSearch.setVisibility(View.VISIBLE);
        }
        // Once HomeAdapter exists it already holds functionBeanArrayList, so a notify is enough.
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
            return;
        }
        // Makes sure the product adapter exists before HomeAdapter is built, whichever of this
        // method or getGoodsList runs first.
        if (homeProductListAdapter == null) {
            homeProductListAdapter = new HomeProductListAdapter(getContext(), homeProductList);
        }
        homeAdapter = new HomeAdapter(getContext(), functionBeanArrayList, homeProductListAdapter);
        rvMainHome.setAdapter(homeAdapter);
    }

    /**
     * Delivered on the main thread, so the handler can touch views and the shared product list
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void categoryClick(HomeCategoryClickEvent event) {
        getGoodsList(event.getId());
        selected = true;
        page = 0;
    }
}
