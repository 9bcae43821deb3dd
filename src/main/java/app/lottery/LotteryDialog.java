/*
 * Removes the title and makes the window background transparent, so only the caller's content view
 * is drawn.
 */
package app.lottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A dialog without title or frame whose whole content is the view its caller sets
 * (lottery, pay channels, promotion details).
 */
public class LotteryDialog extends Dialog {

    public LotteryDialog(Context context) {
        super(context);
        // A window feature has to be requested before any content is set, which doing it in the
        // constructor ensures.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without a window the background is left as it is.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
