/*
 * Inflates one tag view per hot keyword for a flow layout, showing the keyword's value and, when
 * one is given, its own text color.
 */
package search.ui.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.search.model.SearchHotKeywordListBean;
import com.telrozo.hanwei.business.search.ui.SearchActivity;

import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;

import java.util.List;

public class HotKeywordTagAdapter extends TagAdapter{

    public final SearchActivity activity;

    public HotKeywordTagAdapter(SearchActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        SearchHotKeywordListBean.SearchHotKeywordBean bean = (SearchHotKeywordListBean.SearchHotKeywordBean)o;
        // Passing null as the parent means the layout params of the item's root element are
        // ignored when inflating.
        View view = activity.getLayoutInflater().inflate(R.layout.item_search_keyword, null);
        TextView tv = view.findViewById(R.id.tv_keyword);
        tv.setText(bean.getValue());
        // A null or empty color keeps the layout's default text color; a non-empty value must be a
        // form Color.parseColor accepts, such as "#FF5500", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(bean.getColor())){
            tv.setTextColor(Color.parseColor(bean.getColor()));
        }
        return view;
    }
}
