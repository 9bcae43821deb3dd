/*
 * Builds the plain title bar: it inflates its layout, fetches the left icon, label and right icon,
 * hides the right icon and makes the left icon finish the activity. Chained setters let callers
 * replace the left action or add a right action after construction.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.IconFontTextView;

/**
 * NormalTitleBar
 *
 */
public class NormalTitleBar extends BaseTitleBar {

    public Activity activity;

    public IconFontTextView leftIcon;

    public TextView label;//标题

    public IconFontTextView rightIcon;

    public View rootView;

    /**
     * 单击事件
     */
    public View.OnClickListener leftClickListener;

    public NormalTitleBar(Activity activity){
        this.activity = activity;
        //加载xml的view
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.common_title_bar_normal, null);
        //拿到xml里面的控件对象
        this.leftIcon = rootView.findViewById(R.id.common_title_bar_normal_left_icon);
        this.label = rootView.findViewById(R.id.common_title_bar_normal_label);
        this.rightIcon = rootView.findViewById(R.id.common_title_bar_normal_right_icon);
        // The icon starts hidden; setting a right listener does not make it visible.
        rightIcon.setVisibility(View.GONE);

        //默认点击事件
        this.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalTitleBar.this.activity.finish();
            }
        };

        this.leftIcon.setOnClickListener(leftClickListener);
    }

    /**
     * Stores the new listener and then rebinds the icon, because the icon still holds the old
     * listener object. Passing null leaves the icon with no click handler.
     */
    public NormalTitleBar setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        //重新设置点击事件
        this.leftIcon.setOnClickListener(this.leftClickListener);
        return this;
    }

    /**
     * 右边点击事件
     */
    public NormalTitleBar setRightClickListener(View.OnClickListener rightClickListener) {
        // A null listener is ignored, so any handler already bound stays in place.
        if(rightClickListener != null){
            this.rightIcon.setOnClickListener(rightClickListener);
        }
        return this;
    }

}
