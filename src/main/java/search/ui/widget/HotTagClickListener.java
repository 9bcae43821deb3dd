/*
 * Searches for the tapped hot keyword.
 */
package search.ui.widget;

import android.view.View;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.telrozo.hanwei.business.search.ui.SearchActivity;

public class HotTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final SearchActivity activity;

    public HotTagClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Joins value and key with '*', so value "phone" and key "12" give "phone*12";
        // KeywordTagAdapter later shows only the part before the '*'.
        activity.handleKeyword(activity.hotKeywords.get(position).getValue()+"*"+activity.hotKeywords.get(position).getKey());
        return true;
    }


}
