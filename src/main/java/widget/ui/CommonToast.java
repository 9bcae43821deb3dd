/*
 * Toast with a custom centered layout holding an icon view and a text view, shown for the short
 * duration. setMessage switches between two layouts: a compact text-only bubble for a null or
 * empty string, and a taller fixed-width block with the icon shown otherwise. Sizes are given in
 * dp and converted to pixels through ServiceFactory.dp2px.
 */
package widget.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.IconFontTextView;

import app.util.ServiceFactory;

public class CommonToast extends Toast {

    public Context context;

    public View view;
    public IconFontTextView iconView;
    public TextView textView;

    public CommonToast(Context context) {
        super(context);
        this.context = context;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.common_toast_view, null);
            iconView = view.findViewById(R.id.tv_common_toast_icon);
            textView = view.findViewById(R.id.tv_common_toast_text);

            setGravity(Gravity.CENTER, 0, 0);
            setDuration(Toast.LENGTH_SHORT);
            setView(view);
        }
    }

    /**
     * Returns this so calls can be chained, for example before show().
     */
    public CommonToast setMessage(String message) {
        // Null or empty: the icon is hidden, text width is capped at 225dp, and padding is 16dp
        // left and right and 8dp top and bottom.
        if (message == null || message.length() == 0) {
            iconView.setVisibility(View.GONE);
            textView.setMaxWidth(ServiceFactory.dp2px(context, 225.0f));
            view.setPadding(ServiceFactory.dp2px(context, 16.0f), ServiceFactory.dp2px(context, 8.0f),
                ServiceFactory.dp2px(context, 16.0f), ServiceFactory.dp2px(context, 8.0f));
        } else {
            // Otherwise the icon is visible, the text is fixed at 144dp wide and capped at 132dp
            // tall, and only 16dp of top and bottom padding remain.
            iconView.setVisibility(View.VISIBLE);
            iconView.setText(message);
            textView.setWidth(ServiceFactory.dp2px(context, 144.0f));
            textView.setMaxHeight(ServiceFactory.dp2px(context, 132.0f));
            view.setPadding(0, ServiceFactory.dp2px(context, 16.0f), 0,
                ServiceFactory.dp2px(context, 16.0f));
        }

        return this;
    }
}
