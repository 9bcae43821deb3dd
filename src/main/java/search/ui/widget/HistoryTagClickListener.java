/*
 * Runs a search for the tapped history tag.
 */
package search.ui.widget;

import android.view.View;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.telrozo.hanwei.business.search.ui.SearchActivity;

public class HistoryTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final SearchActivity activity;

    public HistoryTagClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes historyList directly, so the tags must be laid out in that list's
        // order, and the stored string is passed on unchanged, including any '*' suffix.
        activity.handleKeyword(activity.historyList.get(position));
        return true;
    }
}
