/*
 * Shows search results for after-sale return orders in a single RefundAfterMarketFragment,
 * starting from the keyword in the search_key_word extra. createTitleBar keeps only the search
 * field of the title bar and stores it in searchInput, which initContent then fills with that
 * keyword. Sending from the keyboard reruns the fragment's search with the typed text. The
 * fragment is created with index -1, put into search mode and added to the container.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.titlebar.SearchTitleBar;
import app.titlebar.TitleBarFactory;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.telrozo.hanwei.R;

@Route(path = "/view/refundAfterMarketSearch")
public class RefundAfterMarketSearchActivity extends BaseActivity {

    public IconEditText searchInput;
    @Autowired(name = "search_key_word")
    public String searchKeyword;
    public RefundAfterMarketFragment fragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_after_market_search;
    }

    @Override
    public int getTitleResId() {
        // Returns 0, so no title string resource is given; the search field takes the title's
        // place.
        return 0;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        SearchTitleBar binding = (SearchTitleBar)titleBarFactory.createTitleBar(514);
        binding.rightText.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
        searchInput = binding.searchBar;
        return binding.rootView;
    }

    @Override
    public void initContent() {
        searchInput.setText(searchKeyword);
        searchInput.setHint(getResources().getString(R.string.input_key_word));
        searchInput.setRequestFocus(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean imeAction = (i == EditorInfo.IME_ACTION_SEND)
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if (imeAction) {
                    // fragment is assigned below in initContent, before any key press can reach
                    // this listener.
                    fragment.search(searchInput.getText());
                }
                return false;
            }
        });
        // The fragment adds 1 to this, so the search requests use page index 0.
        fragment = RefundAfterMarketFragment.newInstance(-1);
        // Must come before the transaction so initContentView sees search mode and loads with the
        // keyword instead of the plain tab list.
        fragment.setSearchParams(true, searchKeyword);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layout_container, fragment);
        // Commits even after state has been saved, accepting that the add may be lost if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
