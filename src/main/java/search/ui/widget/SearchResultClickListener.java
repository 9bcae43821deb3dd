/*
 * Reports a tapped search suggestion to the adapter's item listener by position.
 */
package search.ui.widget;

import android.view.View;

import com.telrozo.hanwei.business.search.model.SearchListBean.SearchBean;

public class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;
    public final SearchBean searchBean;


    public SearchResultClickListener(SearchResultAdapter adapter, SearchBean bean){
        this.adapter = adapter;
        searchBean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null){
            // The position is found with indexOf at click time, so it reflects the current list;
            // with equal beans it gives the first match, and a bean no longer in the list gives
            // -1.
            adapter.itemClickListener.onClick(adapter.items.indexOf(searchBean));
        }
    }
}
