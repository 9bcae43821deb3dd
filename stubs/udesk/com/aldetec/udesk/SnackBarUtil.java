// Stand-in for SnackBarUtil of the Udesk SDK copy (com.aldetec.udesk): shows a permission explanation
// (title and text) as a banner across the top of the screen while the system permission prompt is up;
// it goes away by itself after a few seconds.
package com.aldetec.udesk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SnackBarUtil {

    private static final long SHOW_MILLIS = 3000;

    private SnackBarUtil() {
    }

    /** The banner goes over the activity's content view; anchor (may be null) is not needed for that. */
    public static void show(Activity activity, View anchor, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        final FrameLayout container = (FrameLayout) content;
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n').append(message);
        final TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.parseColor("#CC333333"));
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        container.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(banner);
            }
        }, SHOW_MILLIS);
    }
}
