/*
 * Builds the search title bar from its own layout, fetching the left icon, label, right icon,
 * right text and search field by their search-specific ids. Only the left icon gets behaviour
 * here: it finishes the activity; the other widgets are exposed as public fields for callers to
 * configure.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.aldetec.hanwei.common.widgets.IconFontTextView;

/**
 * SearchTitleBar
 *
 */
public class SearchTitleBar extends BaseTitleBar {

    public Activity activity;

    public IconFontTextView leftIcon;

    public TextView label;//标题

    public IconFontTextView rightIcon;

    public AppCompatTextView rightText;

    public View rootView;

    /**
     * 搜索
     */
    public IconEditText searchBar;

    /**
     * 单击事件
     */
    public View.OnClickListener leftClickListener;

    public SearchTitleBar(Activity activity){
        this.activity = activity;
        //加载xml的view
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.common_title_bar_search, null);
        //拿到xml里面的控件对象
        this.leftIcon = rootView.findViewById(R.id.common_title_bar_search_left_icon);
        this.label = rootView.findViewById(R.id.common_title_bar_search_label);
        this.rightIcon = rootView.findViewById(R.id.common_title_bar_search_right_icon);
        // The right text and search field get no listeners here, and unlike the other bars the
        // right icon is not hidden.
        this.rightText = rootView.findViewById(R.id.common_title_bar_search_right_text);
        this.searchBar = rootView.findViewById(R.id.common_title_bar_search_search_bar);


        //默认点击事件
        this.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTitleBar.this.activity.finish();
            }
        };

        // No setter is offered to replace this default back action.
        this.leftIcon.setOnClickListener(leftClickListener);
    }

}
