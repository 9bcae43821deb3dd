/*
 * Switches the window between a solid coloured status bar and a transparent one with the content
 * drawn beneath it, and picks light or dark icons. Both setters clear the translucent flag, turn
 * on bar background drawing and set a colour, then end in setStatusBarMode. setStatusBarPadding
 * builds on setTranslucent: it picks the icon mode from the colour's luminance and pads a view so
 * it clears the bar.
 */
package app.lib.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import app.util.ServiceFactory;

/**
 * Status bar colour and icon mode. "darkBar" means the bar behind the icons is dark, so the icons
 * are drawn light; otherwise they are drawn dark (Android 6 and later).
 */
public class StatusBarUtils {

    /**
     * Solid status bar of the given colour above the content.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkBar) {
        Window window = activity.getWindow();
        // The colour set below only shows when the translucent flag is off and the window draws
        // the bar background, so both flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarMode(activity, darkBar);
    }

    /**
     * Transparent status bar with the content laid out beneath it (full-screen pages).
     */
    public static void setTranslucent(Activity activity, boolean darkBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORed into the current flags so other system UI bits survive; LAYOUT_FULLSCREEN lets the
        // content extend under the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarMode(activity, darkBar);
    }

    public static void setStatusBarMode(Activity activity, boolean darkBar) {
        // Light status bar icons exist only from Android 6, so older versions keep the platform's
        // default icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so the layout bits set by setTranslucent are kept.
        int flags = decorView.getSystemUiVisibility();
        if (darkBar) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lays the content under a status bar of the given colour and pushes view down by the status
     * bar height, so view starts right below the bar. Icons are dark on a light colour.
     */
    public static void setStatusBarPadding(Activity activity, View view, int color) {
        // White has luminance 1.0 and gets dark icons; black (0.0) or any colour with alpha 0 gets
        // light icons.
        boolean darkBar = Color.alpha(color) == 0 || ColorUtils.calculateLuminance(color) < 0.5;
        setTranslucent(activity, darkBar);
        // Must follow setTranslucent, which sets the bar transparent and would otherwise leave it
        // so.
        activity.getWindow().setStatusBarColor(color);
        // Adds to the view's existing top padding, so each call on the same view pushes it down by
        // the bar height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ServiceFactory.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
