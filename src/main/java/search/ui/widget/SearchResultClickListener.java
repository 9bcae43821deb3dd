package search.ui.widget;

import android.view.View;

import com.telrozo.hanwei.business.search.model.SearchListBean.SearchBean;
import com.telrozo.hanwei.business.search.ui.SearchActivity;
import com.telrozo.hanwei.business.search.ui.SearchActivity$ResultItemClickListener;

public class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;
    public final SearchBean searchBean;


    public SearchResultClickListener(SearchResultAdapter adapter, SearchBean bean){
        this.adapter = adapter;
        searchBean = bean;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (adapter.itemClickListener != null){
            String keyword = searchBean.getKeyWord();
            // itemClickListener must be a SearchActivity$ResultItemClickListener, or this cast
            // throws. '*' is removed so the submitted keyword carries no separator.
            SearchActivity.submitKeyword(((SearchActivity$ResultItemClickListener) adapter.itemClickListener).this$0, keyword.replace("*", ""));
        }
    }
}
