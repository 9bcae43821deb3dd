/*
 * Shows one category's content as a page of CategoryFragment's pager: a 3-column grid of
 * subcategories or, for a leaf category, a 2-column grid of goods. Its index and the full category
 * list arrive in the arguments. onCreate reads them, onCreateView binds the views and enqueues the
 * request, and onViewCreated builds the adapters and layout managers that the reply then uses.
 * Tapping a subcategory opens its goods list, and tapping a product opens its detail page. An
 * empty or failed reply shows the empty view.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.CategoryProductAdapter;
import com.telrozo.hanwei.adapter.CategoryRightAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.bean.CommonListResp;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerGridItemDecoration;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CategoryRightFragment extends BaseFragment {

    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.view_empty)
    View empty;
    private CategoryRightAdapter rightAdapter;
    private CategoryProductAdapter productAdapter;
    private Unbinder unbinder;
    private int position;
    private List<CategoryBean> mList;
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private boolean isleaf;
    private List<CategoryBean> categoryBeenList;
    private GridLayoutManager layoutManager;
    private DividerGridItemDecoration itemDecoration;
    private GridLayoutManager gridLayoutManager;

    /**
     * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList whose
     * elements are Parcelable.
     */
    public static CategoryRightFragment newInstance(int position, List<CategoryBean> mList) {
        CategoryRightFragment categoryRightFragment = new CategoryRightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_position", position);
        bundle.putParcelableArrayList("category_data", (ArrayList<? extends Parcelable>) mList);
        categoryRightFragment.setArguments(bundle);
        return categoryRightFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to index 0 if the key is missing.
            position = bundle.getInt("category_position", 0);
            mList = bundle.getParcelableArrayList("category_data");
        }

    }

    //获取相应列表数据
    private void initData() {
        // Relies on onCreate having found arguments; position picks this page's category from the
        // shared list.
        String id = mList.get(position).getId();  //列表Id
        isleaf = mList.get(position).isIsleaf(); //是否是叶子节点
        if (isleaf) {
            // Leaf categories load goods directly instead of subcategories.
            mCategoryApi.getGoodsList(id, null, 0, 20, null, null, true, null)
                    .enqueue(new MyCallBack<BaseCallModel<CommonListResp<GoodsBean>>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<CommonListResp<GoodsBean>>> response) {
                            // The view switch happens here: rvRight leaves the subcategory grid
                            // and takes the 2-column manager, divider and product adapter set up
                            // in onViewCreated.
                            List<GoodsBean> goodsList = response.body().getData().getList();
                            if (goodsList == null || goodsList.size() <= 0) {
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                empty.setVisibility(View.GONE);
                                productAdapter.addData(goodsList);
                                rvRight.setLayoutManager(layoutManager);
                                rvRight.addItemDecoration(itemDecoration);
                                rvRight.setAdapter(productAdapter);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            // A failed goods request only shows the empty view, with no toast,
                            // unlike the subcategory branch.
                            empty.setVisibility(View.VISIBLE);
                        }
                    });

        } else {
            String categoryId;
            // An id of "0" is sent as a null category id; any other id is sent as is.
            if (id.equals("0")) {//筛选所有首页
                categoryId = null;
            } else {
                categoryId = id;
            }
            // Type 2 is sent with the chosen id, and the returned categories fill the 3-column
            // grid already attached in onViewCreated.
            mCategoryApi.getCategory(2, categoryId)
                    .enqueue(new MyCallBack<BaseCallModel<List<CategoryBean>>>(this) {
                        @Override
                        public void onSuccess(Response<BaseCallModel<List<CategoryBean>>> response) {
                            categoryBeenList = response.body().getData();
                            // A null list and an empty list both show the empty view and leave the
                            // grid unchanged.
                            if (categoryBeenList != null && categoryBeenList.size() > 0) {
                                empty.setVisibility(View.GONE);
                                rightAdapter.addData(categoryBeenList);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            showToast("获取商品信息失败");
                            empty.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The request is only enqueued here, so its reply is handled after onViewCreated has
        // created the adapters and layout managers it uses.
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rightAdapter = new CategoryRightAdapter(R.layout.item_category_right);
        // The subcategory grid is attached now, so it is what shows until a leaf reply swaps in
        // the product grid.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvRight.setLayoutManager(gridLayoutManager);
        rvRight.setAdapter(rightAdapter);

        productAdapter = new CategoryProductAdapter(R.layout.item_category_product);
        // Prepared but not attached; only the leaf branch's success path installs them.
        layoutManager = new GridLayoutManager(getContext(), 2);
        itemDecoration = new DividerGridItemDecoration(getContext(), R.drawable.view_divider_line);

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped goods from the adapter's own data, so its id matches the row
                // shown.
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                IntentManager.toGoodsDetailActivity(getContext(), goodsBean.getId());
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods list for the tapped subcategory's id.
                CategoryBean categoryBean = (CategoryBean) adapter.getData().get(position);
                IntentManager.toGoodsListActivity(getContext(), categoryBean.getId());
            }
        });
    }
}
