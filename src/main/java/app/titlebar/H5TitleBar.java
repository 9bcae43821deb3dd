/*
 * Builds a web-page style title bar from its own layout: a left icon, a title label, a hidden
 * right icon and a close text. The constructor inflates the layout, looks up each widget and wires
 * both the left icon and the close text to finish the owning activity. Callers place rootView
 * themselves and may add a right-icon handler through the chained setter.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.IconFontTextView;

/**
 * H5TitleBar
 *
 */
public class H5TitleBar extends BaseTitleBar {

    public Activity activity;
    public IconFontTextView leftIcon;
    public TextView label;//标题
    public IconFontTextView rightIcon;
    public TextView closeText;//关闭字
    public View rootView;
    /**
     * 单击事件
     */
    public View.OnClickListener leftClickListener;

    public H5TitleBar(Activity activity){
        this.activity = activity;
        //加载xml的view
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.common_title_bar_h5, null);

        //拿到xml里面的控件对象
        this.leftIcon = rootView.findViewById(R.id.common_title_bar_normal_left_icon);
        this.label = rootView.findViewById(R.id.common_title_bar_normal_label);
        this.rightIcon = rootView.findViewById(R.id.common_title_bar_normal_right_icon);
        this.closeText = rootView.findViewById(R.id.common_title_bar_h5_close);
        rightIcon.setVisibility(View.GONE);

        //默认点击事件
        this.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5TitleBar.this.activity.finish();
            }
        };

        // The icon keeps this listener object, so later assigning a new value to leftClickListener
        // does not rebind the icon.
        this.leftIcon.setOnClickListener(leftClickListener);

        //close事件
        this.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5TitleBar.this.activity.finish();
            }
        });

    }


    /**
     * 右边点击事件
     */
    public H5TitleBar setRightClickListener(View.OnClickListener rightClickListener) {
        // A null listener is ignored, so any handler already bound stays in place.
        if(rightClickListener != null){
            this.rightIcon.setOnClickListener(rightClickListener);
        }
        return this;
    }

}
