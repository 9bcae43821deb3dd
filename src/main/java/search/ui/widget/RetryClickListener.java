/*
 * Shows the loading state and requests the hot keywords again for the search activity.
 */
package search.ui.widget;

import android.view.View;

import com.telrozo.hanwei.business.search.ui.SearchActivity;

public class RetryClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public RetryClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loading is shown before the request starts, so it covers the whole wait.
        activity.showCommonLoading();
        SearchActivity.requestHotKeywords(activity);
    }

}
