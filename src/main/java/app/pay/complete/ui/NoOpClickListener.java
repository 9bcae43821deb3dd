/*
 * Click listener that does nothing; it is set on the confirm button when no coupons were received.
 */
package app.pay.complete.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(CouponsReceiveObserver host) {
    }

    @Override
    public void onClick(View v) {

    }
}
