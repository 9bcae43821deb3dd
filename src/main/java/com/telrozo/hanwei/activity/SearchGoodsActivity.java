/*
 * Search screen for goods that opens either on a search for the text passed in the "search_text"
 * extra or on the saved search history. History is kept in shared preferences under
 * "search_record" as one comma-joined string. showRecord reads it, and saveRecord adds to it after
 * a search that returns goods. Two lists share the screen and only one is visible at a time:
 * rvEdit shows history entries and rvHistory shows the goods grid. Tapping a history entry runs
 * searchGoods, and touching the search box switches back to the history list.
 */
package com.telrozo.hanwei.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsListAdapter;
import com.telrozo.hanwei.adapter.SearchHistoryAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.bean.GoodsBeanResp;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerGridItemDecoration;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import retrofit2.Response;

/**
 * 搜索页
 */

public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_edit)
    RecyclerView rvEdit;

    /**
     * Text handed in by the caller; when it is empty the screen opens on the history list instead
     * of running a search.
     */
    private String searchText;
    /**
     * Backing list for the history adapter; showRecord merges the stored entries into it and
     * removes duplicates.
     */
    List<String> mList = new ArrayList<>();
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private SearchHistoryAdapter historyAdapter;
    private GoodsListAdapter goodsListAdapter;

    @Override
    protected void initData() {

        searchText = getIntent().getStringExtra("search_text");

        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, mList);
        rvEdit.setLayoutManager(new LinearLayoutManager(this));
        rvEdit.addItemDecoration(new DividerLinearItemDecoration(this, R.drawable.view_list_item_divider, 1));

        // An empty or absent extra shows history; otherwise the search runs at once and its text
        // also becomes the box content.
        if (TextUtils.isEmpty(searchText)) {
            showRecord();
        } else {
            searchGoods(searchText);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Goods results appear as a two-column grid in rvHistory.
        goodsListAdapter = new GoodsListAdapter(R.layout.item_category_product);
        rvHistory.setLayoutManager(new GridLayoutManager(this, 2));
        rvHistory.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.view_item_divider));

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, so the position matches the list last passed
                // to setNewData.
                List<GoodsBean> mList = adapter.getData();
                IntentManager.toGoodsDetailActivity(SearchGoodsActivity.this, mList.get(position).getId());
            }
        });

        // Touching the box undoes the focus lock set by searchGoods so the keyboard can open
        // again, and brings the history list back.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);

                showRecord();

                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false;
            }
        });

    }

    /**
     * Splits the stored string on commas and adds the entries to mList without clearing it first.
     * The HashSet pass then drops entries repeated across calls, but it also loses the
     * newest-first order that saveRecord writes.
     */
    private void showRecord() {
        String record = SPUtil.getString(this, "search_record");
        String[] arr = record.split(",");
        mList.addAll(Arrays.asList(arr));

        HashSet set = new HashSet(mList);
        mList.clear();
        mList.addAll(set);

        historyAdapter.setNewData(mList);
        rvEdit.setAdapter(historyAdapter);

        // The listener reads mList by position, which is the same list handed to the adapter.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchGoods(mList.get(position));
            }
        });

        // Hides the goods grid so only the history list is visible.
        rvHistory.setVisibility(View.GONE);
        rvEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Prepends a search term to the stored history unless it is already there. Example: with
     * "tea,rice" stored, saving "milk" writes "milk,tea,rice", while saving "tea" returns early
     * and writes nothing. With nothing stored, the term alone is written.
     */
    private void saveRecord(String searchContent) {
        String record = SPUtil.getString(this, "search_record");

        if (TextUtils.isEmpty(record)) {
            SPUtil.put(this, "search_record", searchContent);
        } else {
            String[] arr = record.split(",");

            for (String str : arr) {
                // Exact, case-sensitive match against each stored entry.
                if (str.equals(searchContent)) {
                    return;
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            SPUtil.put(this, "search_record", stringBuilder.append(searchContent).append(",").append(record).toString());
        }
    }

    /**
     * Puts the text in the box and makes the box unfocusable so no keyboard appears while results
     * show, then requests matching goods with the fixed arguments shown.
     */
    private void searchGoods(String searchText) {
        etSearch.setText(searchText);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);

        mCategoryApi.searchGoods(searchText, null, null, 0, 20).enqueue(new MyCallBack<BaseCallModel<GoodsBeanResp>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<GoodsBeanResp>> response) {

                GoodsBeanResp data = response.body().getData();
                if (data != null) {
                    List<GoodsBean> list = data.getList();
                    // Only a non-empty list swaps in the grid and records the term; an empty or
                    // missing result leaves the current view as it is.
                    if (list != null && list.size() > 0) {

                        goodsListAdapter.setNewData(list);
                        rvHistory.setAdapter(goodsListAdapter);

                        rvEdit.setVisibility(View.GONE);
                        rvHistory.setVisibility(View.VISIBLE);

                        // The box holds the searched text, so its trimmed content is what gets
                        // saved; a blank term is never stored.
                        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            saveRecord(etSearch.getText().toString().trim());
                        }

                    }
                }
            }

            // Failures are ignored and the view stays unchanged.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The trimmed box text is searched even when blank; only the save step skips blank
                // terms.
                searchGoods(etSearch.getText().toString().trim());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Asks for confirmation and, on the positive button, removes the whole stored history key.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_clear_search_history));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtil.delete(SearchGoodsActivity.this, "search_record");
            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_search_goods;
    }
}
