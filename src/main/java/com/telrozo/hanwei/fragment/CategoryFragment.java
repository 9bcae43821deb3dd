/*
 * Shows a two-pane category browser: a left list of categories and a pager holding one
 * CategoryRightFragment per category. The category list is fetched only the first time the
 * fragment becomes visible to the user. Its reply fills both the pager and the left list from the
 * same categoryBeenList, so left positions and pager pages match. Tapping a left item marks only
 * that category checked and moves the pager to the same index. The search icon opens the goods
 * search screen.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.CategoryLeftAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.NoScrollViewPager;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.List;

import retrofit2.Response;

public class CategoryFragment extends BaseFragment {
    private static final String KEY_WORDS = "key_words";
    private static final String IS_IN_ACTIVITY = "is_in_activity";
    private static final String CATEGORY_NAME = "category_name";
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.vp_category)
    NoScrollViewPager vpCategory;
    @BindView(R.id.fab)
    ImageView fab;
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    /**
     * Set from the category reply. It is null until then, and both the left list and the pager
     * index it.
     */
    private List<CategoryBean> categoryBeenList;//分类列表
    /**
     * Guards setUserVisibleHint so the category request is made once per fragment instance.
     */
    private boolean isFirst = true;
    private CategoryLeftAdapter leftAdapter;
    private String categoryName;
    private String keyWords;
    private String id;

    public CategoryFragment() {
    }

    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        return fragment;
    }

    /**
     * The newInstance overloads store their values in the arguments Bundle under the keys above,
     * and onViewCreated reads them back.
     */
    public static Fragment newInstance(String keyWords) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORDS, keyWords);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    public static Fragment newInstance(boolean isInActivity) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_IN_ACTIVITY, isInActivity);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    public static Fragment newInstance(boolean isInActivity, String categoryName) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_IN_ACTIVITY, isInActivity);
        bundle.putString(CATEGORY_NAME, categoryName);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // There are no arguments when the no-argument newInstance was used, so the fields stay
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean(IS_IN_ACTIVITY);
            categoryName = bundle.getString(CATEGORY_NAME);
            keyWords = bundle.getString(KEY_WORDS);
        }

        leftAdapter = new CategoryLeftAdapter(R.layout.item_category_left);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvLeft.setLayoutManager(llm);
        rvLeft.setAdapter(leftAdapter);
        // The floating image starts hidden, although it keeps its click binding.
        fab.setVisibility(View.GONE);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every other category so exactly one stays checked: tapping position 2
                // of 5 leaves only index 2 checked.
                for (int i = 0; i < categoryBeenList.size(); i++) {
                    if (i == position) {
                        categoryBeenList.get(i).setChecked(true);
                    } else {
                        categoryBeenList.get(i).setChecked(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                vpCategory.setCurrentItem(position);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否对用户可见并且没有被加载过
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initData(1, null);
        }

    }

    //获取类别列表
    private void initData(int type, String id) {
        // Type 1 with a null id is the only call made here. The reply replaces categoryBeenList
        // and then builds the views.
        mCategoryApi.getCategory(type, id)
                .enqueue(new MyCallBack<BaseCallModel<List<CategoryBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CategoryBean>>> response) {
                        categoryBeenList = response.body().getData();
                        initView();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    //初始化加载分类信息
    private void initView() {
        // Preselects the first category to match the pager's first page, index 0. The reply must
        // hold at least one category.
        categoryBeenList.get(0).setChecked(true);
        // The child fragment manager keeps the pages owned by this fragment.
        CateGoryFragmentPagerAdapter adapter = new CateGoryFragmentPagerAdapter(getChildFragmentManager(), categoryBeenList);
        vpCategory.setAdapter(adapter);
        leftAdapter.addData(categoryBeenList);
    }

    @OnClick({R.id.iv_search, R.id.fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                IntentManager.toSearchGoodsActivity(getContext(), null);
                break;
            case R.id.fab:
                showToast("图片被点击了");
                break;
        }
    }

    /**
     * Creates every category's page fragment up front in a SparseArray keyed by index, each given
     * its index and the whole list, and returns those same instances from getItem.
     */
    public class CateGoryFragmentPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> fragments;
        private List<CategoryBean> mList;

        public CateGoryFragmentPagerAdapter(FragmentManager fm, List<CategoryBean> list) {
            super(fm);
            mList = list;
            fragments = new SparseArray<>();
            for (int i = 0; i < list.size(); i++) {
                fragments.put(i, CategoryRightFragment.newInstance(i, list));
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * The empty override skips the superclass detach, so a page scrolled out of range keeps
         * its fragment and view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
