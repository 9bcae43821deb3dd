/*
 * Empties the search activity's history list, saves the empty list under a per-user key, and hides
 * the history section.
 */
package search.ui.widget;

import android.view.View;

import com.telrozo.hanwei.business.search.ui.SearchActivity;

import app.common.util.SpHelper;

public class ClearHistoryClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public ClearHistoryClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //清空历史记录
        activity.historyList.clear();
        // The key is the user id followed by a fixed suffix, so each user's history is stored
        // separately, and this write replaces the saved list with the empty one.
        SpHelper.getInstance(activity).put(activity.userInfo.getUserId()+ "search_history_record", activity.historyList);
        activity.historyLayout.setVisibility(View.GONE);
    }

}
