/*
 * Runs a keyword search screen with three sections: hot keywords loaded through the view model,
 * the user's search history kept in preferences, and a suggestion list filled from searches made
 * on typed text. Tapping a suggestion goes to handleKeyword, which moves the keyword to the front
 * of the history, saves it, and then either returns it as a result to a goods-list caller or opens
 * the goods list itself, closing the screen in both cases. pendingCount and updateVisibility
 * decide when suggestions replace the history and hot sections.
 */
package com.telrozo.hanwei.business.search.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.search.model.SearchHotKeywordListBean;
import com.telrozo.hanwei.business.search.model.SearchListBean;

import search.ui.widget.ClearHistoryClickListener;
import search.ui.widget.HistoryTagClickListener;
import search.ui.widget.HotKeywordTagAdapter;
import search.ui.widget.HotTagClickListener;
import search.ui.widget.KeywordTagAdapter;
import search.ui.widget.RetryClickListener;
import search.ui.widget.SearchBackClickListener;
import search.ui.widget.SearchEditorActionListener;
import search.ui.widget.SearchResultAdapter;
import search.ui.widget.SearchTextWatcher;
import search.viewmodel.SearchViewModel;
import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;
import app.titlebar.TitleBarFactory;
import app.util.ServiceFactory;
import app.common.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/search")
public class SearchActivity extends BaseActivity {
    @Autowired(name = "key_search_words")
    public String searchWords;
    public SearchViewModel searchViewModel;
    @Autowired(name = "from_goods_list")
    public boolean fromGoodsList;
    public TextView cancelButton;
    public IconEditText searchEdit;
    public IconFontTextView clearIcon;
    public TagFlowLayout historyFlow;
    public TagAdapter<String> historyAdapter;
    public TagFlowLayout hotFlow;
    public TagAdapter<SearchHotKeywordListBean.SearchHotKeywordBean> hotAdapter;
    public LinearLayout clearHistoryLayout;
    /**
     * historyList stays null until read from preferences or created in handleKeyword. hotKeywords
     * and searchResults are the lists the adapters wrap, so they are changed in place rather than
     * replaced.
     */
    public ArrayList<String> historyList;
    public List<SearchHotKeywordListBean.SearchHotKeywordBean> hotKeywords = new ArrayList<>();
    public List<SearchListBean.SearchBean> searchResults = new ArrayList<>();
    public RecyclerView resultList;
    public SearchResultAdapter resultAdapter;
    public ConstraintLayout historyLayout, hotLayout;

    @Override
    public int getTitleResId() {
        return R.string.search_title;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initContent() {
        //观察热门标签
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The incoming keywords are copied into hotKeywords, so after the first load the existing
        // adapter only needs notifyDataChanged. When the screen was opened from the goods list and
        // the box already holds text, the hot section stays hidden even if keywords arrived.
        searchViewModel.hotKeywordsLiveData.observe(this,hotKeywordListBeans -> {
            hideCommonLoading();
            if (hotKeywordListBeans != null && hotKeywordListBeans.size() > 0) {
                hotLayout.setVisibility(View.VISIBLE);
                hotKeywords.clear();
                hotKeywords.addAll(hotKeywordListBeans);
                if (hotAdapter == null) {
                    hotAdapter = new HotKeywordTagAdapter(SearchActivity.this, hotKeywords);
                    hotFlow.setAdapter(hotAdapter);
                } else {
                    hotAdapter.notifyDataChanged();
                }
            } else {
                hotLayout.setVisibility(View.GONE);
            }
            if (fromGoodsList && !TextUtils.isEmpty(searchEdit.getEditext().getText())) {
                hotLayout.setVisibility(View.GONE);
            }
        });

        //观察搜索结果
        searchViewModel.searchResultLiveData.observe(this,searchBeans -> {
            // A null or empty reply keeps the previous suggestions, but updateVisibility is still
            // called so the count of pending searches goes down.
            if (searchBeans != null && searchBeans.size() > 0) {
                searchResults.clear();
                searchResults.addAll(searchBeans);
            }
            updateVisibility();
        });

        loadHotKeywords();
        cancelButton = findViewById(R.id.tv_complete);
        cancelButton.setOnClickListener(new SearchBackClickListener(SearchActivity.this));

        searchEdit = findViewById(R.id.et_input);

        clearIcon = findViewById(R.id.iv_delete);
        clearIcon.setOnClickListener(new ClearHistoryClickListener(SearchActivity.this));

        historyFlow = findViewById(R.id.searchHistoryFlow);
        historyFlow.setMaxLine(3);
        historyFlow.setOnTagClickListener(new HistoryTagClickListener(SearchActivity.this));
        historyLayout = findViewById(R.id.clearHistoryLayout);
        hotFlow = findViewById(R.id.hotKeywordsFlow);
        hotFlow.setOnTagClickListener(new HotTagClickListener(SearchActivity.this));
        hotLayout = findViewById(R.id.clHotLabelLayout);
        clearHistoryLayout = findViewById(R.id.layoutEmpty);
        clearHistoryLayout.setOnClickListener(new RetryClickListener(SearchActivity.this));
        resultList = findViewById(R.id.resultList);
        setupResultList();

        // The key is the user id followed by "search_history_record". For example, user 42 reads
        // "42search_history_record", so each user has a separate history.
        historyList = SpHelper.getInstance(this)
                .getList(userInfo.getUserId() + "search_history_record");
        if (historyList == null || historyList.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new KeywordTagAdapter(SearchActivity.this, historyList);
                historyFlow.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataChanged();
            }
        }
        searchEdit.setRequestFocus(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //输入框监听
        searchEdit.setTextWatcher(new SearchTextWatcher(SearchActivity.this));
        //键盘submit监听事件
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(SearchActivity.this));
        if (TextUtils.isEmpty(searchWords)){
            searchWords = "";
        }
        // From the goods list the word is placed in the box with the cursor at its end, ready to
        // edit. Otherwise it only appears as a hint, and handleKeyword falls back to it when the
        // input is empty.
        if (fromGoodsList) {
            searchEdit.setText(searchWords);
            if (!TextUtils.isEmpty(searchWords)) {
                searchEdit.getEditext().setSelection(searchWords.length());
            }
        } else {
            if (!TextUtils.isEmpty(searchWords)) {
                searchEdit.setHint(searchWords);
            }
        }
    }

    /**
     * Hides the soft keyboard whenever the screen stops, but only after searchEdit has been found.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (searchEdit != null) {
            ServiceFactory.hideSoftInput(SearchActivity.this, searchEdit.getEditext());
        }
    }
    public final void loadHotKeywords(){
        searchViewModel.loadHotKeywords((t, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
            hotLayout.setVisibility(View.GONE);
        });
    }
    /**
     * Static copy of loadHotKeywords that works through an activity reference. Its callback hides
     * loading, shows the message and hides the hot section.
     */
    public static void requestHotKeywords(SearchActivity searchActivity) {
        searchActivity.searchViewModel.loadHotKeywords((t, code, msg) -> {
            searchActivity.hideCommonLoading();
            searchActivity.showMessage(msg);
            searchActivity.hotLayout.setVisibility(View.GONE);
        });
    }

    public void setupResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new SearchResultAdapter(this, searchResults);
        resultAdapter.itemClickListener = new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //跳到关键字相关页面
                if (position < 0 || position >= searchResults.size()) {
                    return;
                }
                SearchListBean.SearchBean searchBean = searchResults.get(position);
                if (TextUtils.isEmpty(searchBean.getKeyWord())) {
                    return;
                }
                handleKeyword(searchBean.getKeyWord().replace("*", ""));
            }
        };
        resultList.setAdapter(resultAdapter);
    }

    /**
     * 保存搜索记录，并跳到商品列表或返回结果
     *
     * @param inputWord 关键字，可能是关键字和id用*星号拼接的字符串
     */
    public final void handleKeyword(String inputWord) {
        // Non-empty input always wins, and from the goods list the input is used even when empty.
        // Otherwise an empty submit searches the hint word taken from searchWords.
        String keywords = searchWords;
        if (!TextUtils.isEmpty(inputWord) || fromGoodsList) {
            keywords = inputWord;
        }
        if (!TextUtils.isEmpty(keywords)) {
            //保存关键字搜索记录
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // A keyword with an id, such as "shoe*12", replaces an identical entry. If there is
            // none, it replaces the plain entry "shoe", and then it goes to the front.
            if (keywords.contains("*")) {
                if (historyList.contains(keywords)) {
                    historyList.remove(keywords);
                } else {
                    String key = keywords.substring(0, keywords.indexOf("*"));
                    if (historyList.contains(key)) {
                        historyList.remove(key);
                    }
                }
                historyList.add(0, keywords);
            } else if (!historyList.contains(keywords)) {
                //查找历史列表中是否有以该关键字开头、带*的记录，有则移到第一个，没有就直接放在第一个
                boolean filterWordExist = false;
                int index = -1;
                for (int i = 0; i < historyList.size(); i++) {
                    String str = historyList.get(i);
                    if (str.contains("*")) {
                        str = str.substring(0, str.indexOf("*"));
                        if (str.equals(keywords)) {
                            filterWordExist = true;
                            index = i;
                            break;
                        }
                    }
                }
                // Example: history ["bag", "shoe*12"] with input "shoe" becomes ["shoe*12",
                // "bag"]; without a matching id entry it would become ["shoe", "bag", "shoe*12"].
                if (filterWordExist && index >= 0) {
                    String filterWordKey = historyList.get(index);
                    historyList.remove(index);
                    historyList.add(0, filterWordKey);
                } else {
                    historyList.add(0, keywords);
                }
            } else {
                historyList.remove(keywords);
                historyList.add(0, keywords);
            }


            // Each pass grows the list by at most one entry, so removing index 15 caps it at 15
            // entries when it started with 15 or fewer.
            if (historyList.size() > 15) {
                historyList.remove(15);
            }
            //存入SP
            SpHelper.getInstance(this)
                    .putList(userInfo.getUserId() + "search_history_record", historyList);
        }
        // "shoe*12" is split so that "key_word" gets "shoe" and "kw_id_key" gets "12"; a keyword
        // without "*" goes out whole.
        Intent intent = new Intent();
        //跳到商品列表或返回结果
        if (keywords.contains("*")) {
            intent.putExtra("key_word", keywords.substring(0, keywords.indexOf("*")));
            intent.putExtra("kw_id_key", keywords.substring(keywords.indexOf("*") + 1));
        } else {
            intent.putExtra("key_word", keywords);
        }
        if (fromGoodsList) {
            int code = 1;
            setResult(code, intent);
        } else {
            // Here the id part after "*" is passed as an int, so it must be numeric, such as "12".
            Postcard postcard = ARouter.getInstance().build("/view/goodsList");
            if (keywords.contains("*")) {
                postcard.withInt("kw_id_key", Integer.valueOf(keywords.substring(keywords.indexOf("*") + 1)))
                        .withString("key_word", keywords.substring(0, keywords.indexOf("*")));
            } else {
                postcard.withString("key_word", keywords);
            }
            postcard.navigation();
        }
        finish();
    }

    public void onInputChanged() {
        String input = searchEdit.getText();
        // Empty input hides the suggestions and shows history and hot sections only when they have
        // entries. Non-empty input counts one more pending search and starts it, and the callback
        // clears the suggestions and still calls updateVisibility.
        if (input.isEmpty()) {
            resultList.setVisibility(View.GONE);
            if (historyList == null || historyList.size() == 0) {
                historyLayout.setVisibility(View.GONE);
            } else {
                historyLayout.setVisibility(View.VISIBLE);
            }
            if (hotKeywords == null || hotKeywords.size() == 0) {
                hotLayout.setVisibility(View.GONE);
            } else {
                hotLayout.setVisibility(View.VISIBLE);
            }
        } else {
            pendingCount ++;
            searchViewModel.searchGoods(input,(t,code,msg) ->{
                showMessage(msg);
                searchResults.clear();
                updateVisibility();
            });
        }
    }

    /**
     * Counts searches started by onInputChanged whose replies have not yet reached
     * updateVisibility.
     */
    public int pendingCount = 0;

    /**
     * Only the reply that finds pendingCount at 1 swaps the history and hot sections for the
     * suggestion list; earlier replies just decrement. Typing "a" then "ab" makes the count 2, the
     * first reply leaves it at 1 with nothing shown, and the second resets it to 0 and shows the
     * list.
     */
    public final void updateVisibility() {
        if (pendingCount == 1) {
            pendingCount = 0;
            historyLayout.setVisibility(View.GONE);
            hotLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            resultAdapter.notifyDataSetChanged();
        } else {
            pendingCount --;
        }
    }

}
