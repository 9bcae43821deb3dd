/*
 * Resizes an activity's content view as the soft keyboard shows or hides. The constructor takes
 * the first child of android.R.id.content, registers a global layout listener on it and caches its
 * FrameLayout params; each layout pass then calls adjustContentHeight, which measures the visible
 * window frame and changes the cached height only when the visible height differs from the last
 * pass.
 */
package app.main;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.util.ServiceFactory;
import com.telrozo.hanwei.R;

public class KeyboardHeightWatcher {
    public View contentView;
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentParams;

    public KeyboardHeightWatcher(final Activity activity) {
        super();

        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        adjustContentHeight(activity);
                    }
                }
        );
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void adjustContentHeight(Activity activity) {
        // Status bar height is added back only on API 24 and up.
        boolean isFullscreen = Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        int statusBarHeight = isFullscreen ? ServiceFactory.getStatusBarHeight(activity) : 0;
        int navigationBarHeight = 0;
        if (ServiceFactory.hasNavigationBar(activity)) {
            navigationBarHeight = ServiceFactory.getNavigationBarHeight(activity);
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top + statusBarHeight - navigationBarHeight;
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int rootNavigationBarHeight = ServiceFactory.hasNavigationBar(activity) ? ServiceFactory.getNavigationBarHeight(activity) : 0;
            int usableHeightSansKeyboard = rootHeight - rootNavigationBarHeight;
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // The keyboard counts as shown when the gap exceeds a quarter of the usable height.
            // Example: root 2000, navigation bar 100 gives usable 1900; visible 1100 gives a gap
            // of 800, above 475, so the height becomes extra space + 1100 + 100.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                contentParams.height = activity.getResources().getDimensionPixelSize(R.dimen.keyboard_extra_bottom_space) + (usableHeightSansKeyboard - heightDifference) + rootNavigationBarHeight;
            } else {
                // With the keyboard hidden the view fills the usable height, minus the status bar
                // only below API 23.
                contentParams.height = usableHeightSansKeyboard - ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0 : 1) == 1 ? ServiceFactory.getStatusBarHeight(activity) : 0);
            }
            contentView.requestLayout();
            // Remembered so later layout passes with the same visible height do nothing.
            lastVisibleHeight = visibleHeight;
        }
    }
}
