/*
 * Layout listener that shrinks a DialogFragment's window when dialogView grows past the cap.
 */
package hpv.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Caps a dialog at 70% of the screen height, as the other list dialogs do, and only when its
 * content is taller. It runs again on every layout pass of the dialog's view.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final DialogFragment fragment;
    public final View dialogView;

    public LayoutChangeListener(DialogFragment fragment, View dialogView) {
        this.fragment = fragment;
        this.dialogView = dialogView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The cap is 70% of the screen height, truncated to an int: 2000 px gives 1400.
        int maxHeight = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.7f);
        // Only dialogView's height matters, not the changed view v; once the window is capped,
        // shorter content leaves it at the capped height.
        if (dialogView.getHeight() > maxHeight) {
            // This needs a live dialog, because getDialog() is null before the dialog is created
            // and after it is destroyed.
            Window window = fragment.getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = maxHeight;
            window.setAttributes(lp);
        }
    }
}
