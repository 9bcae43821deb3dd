/*
 * Listener tied to one status TextView and one fixed message, both set at construction.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;

/**
 * When a card's countdown ends, its status line shows the given text and the countdown hides.
 */
public class CountdownEndTextListener implements CountdownView.OnCountdownEndListener {
    public final TextView statusText;
    public final String text;

    public CountdownEndTextListener(TextView statusText, String text) {
        this.statusText = statusText;
        this.text = text;
    }

    @Override
    public void onCountdownEnd(CountdownView cv) {
        // cv is the countdown view that fired, supplied by the callback. This lets one listener
        // instance work for whichever countdown it is registered on.
        statusText.setText(text);
        cv.setVisibility(View.GONE);
    }
}
