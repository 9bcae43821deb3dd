// Stand-in for AutoLayout (com.zhy.autolayout) AutoUtils: scales sizes given in design pixels to the
// screen. The design size comes from the manifest's <meta-data> "design_width" / "design_height" (as with
// the library); without them nothing is scaled.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AutoUtils {

    private static float scaleX = 0;
    private static float scaleY = 0;

    private AutoUtils() {
    }

    private static void init(Context context) {
        if (scaleX != 0) {
            return;
        }
        // Without design_width and design_height in the manifest, this stub keeps a 1:1 scale,
        // whereas the AutoLayout library itself requires that meta-data and throws when it is
        // missing.
        scaleX = 1;
        scaleY = 1;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt("design_width") > 0 && info.metaData.getInt("design_height") > 0) {
                int[] screen = ScreenUtils.getScreenSize(context, false);
                scaleX = screen[0] / (float) info.metaData.getInt("design_width");
                scaleY = screen[1] / (float) info.metaData.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep 1:1
        }
    }

    /** Scales the view's fixed width and height. */
    public static void autoSize(View view) {
        init(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = (int) (lp.width * scaleX + 0.5f);
        }
        if (lp.height > 0) {
            lp.height = (int) (lp.height * scaleY + 0.5f);
        }
        view.setLayoutParams(lp);
    }

    /** Scales the view's size, margins, padding and, for a TextView, its text size. */
    public static void auto(View view) {
        autoSize(view);
        view.setPadding((int) (view.getPaddingLeft() * scaleX), (int) (view.getPaddingTop() * scaleY),
                (int) (view.getPaddingRight() * scaleX), (int) (view.getPaddingBottom() * scaleY));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = (int) (mlp.leftMargin * scaleX);
            mlp.topMargin = (int) (mlp.topMargin * scaleY);
            mlp.rightMargin = (int) (mlp.rightMargin * scaleX);
            mlp.bottomMargin = (int) (mlp.bottomMargin * scaleY);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scaleY);
        }
    }
}
