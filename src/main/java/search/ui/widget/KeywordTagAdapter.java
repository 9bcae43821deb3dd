/*
 * Renders string keywords as flow-layout tags, hiding any suffix that follows a '*'.
 */
package search.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.search.ui.SearchActivity;

import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;

import java.util.List;

public class KeywordTagAdapter extends TagAdapter{

    public final SearchActivity activity;

    public KeywordTagAdapter(SearchActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items must be Strings, since any other type fails this cast.
        String keyword = (String)o;
        View view = activity.getLayoutInflater().inflate(R.layout.item_search_keyword, null);
        TextView tv = view.findViewById(R.id.tv_keyword);
        // show only the text before the first '*'
        if (keyword.contains("*")){
            keyword = keyword.substring(0, keyword.indexOf("*"));
        }
        // For example "phone*12" is shown as "phone", and "*12" becomes an empty tag.
        tv.setText(keyword);
        return view;
    }
}
