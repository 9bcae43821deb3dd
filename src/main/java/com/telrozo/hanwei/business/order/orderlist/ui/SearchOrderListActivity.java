/*
 * Shows order search results: one OrderListFragment of type 0 placed in layout_container and
 * started with the keyword passed from the order list screen. initContent relies on createTitleBar
 * having already set searchEditText. Later submissions from the search box reload the same
 * fragment instead of opening a new screen.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.telrozo.hanwei.R;

import app.titlebar.SearchTitleBar;
import app.titlebar.TitleBarFactory;

@Route(path = "/view/searchOrderList")
public class SearchOrderListActivity extends BaseActivity {

    public OrderListFragment resultFragment;
    public IconEditText searchEditText;
    @Autowired(name = "search_key_word")
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order_list;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        SearchTitleBar searchBinding = (SearchTitleBar)
                factory.createTitleBar(514);
        // 隐藏右侧文字和图标，只保留搜索框
        searchBinding.rightText.setVisibility(View.GONE);
        searchBinding.rightIcon.setVisibility(View.GONE);
        //获取搜索框
        searchEditText = searchBinding.searchBar;
        return searchBinding.rootView;
    }

    @Override
    public void initContent() {
        // searchKeyword may be null if the extra was missing.
        searchEditText.setText(searchKeyword);
        searchEditText.setHint(getResources().getString(R.string.search_order_list_hint));
        searchEditText.setRequestFocus(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enterOn = actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (enterOn) {
                String keyword = searchEditText.getText();
                // An empty keyword only shows a message; otherwise the fragment reloads with the
                // marketing filter and is_stride reset to 0. The lambda reads resultFragment when
                // it fires, after it is created below.
                if (TextUtils.isEmpty(keyword)) {
                    showMessage(getString(R.string.order_list_keyword_empty_message));
                } else {
                    resultFragment.reload(0,0,keyword);
                }

            }
            return false;
        });
        resultFragment = OrderListFragment.newInstance(searchKeyword, 0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.layout_container, resultFragment);
        // commitAllowingStateLoss lets the commit run even after the activity state was saved, at
        // the cost of losing it if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
