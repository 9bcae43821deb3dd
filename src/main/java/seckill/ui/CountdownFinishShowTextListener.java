/*
 * When a countdown ends, shows a text view with a fixed string and hides a second view. Only the
 * two views and the text are held for the end callback.
 */
package seckill.ui;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListAdapter;

public class CountdownFinishShowTextListener implements CountdownView.OnCountdownEndListener {
    public final TextView textView;
    public final View hiddenView;
    public final String text;

    public CountdownFinishShowTextListener(SecKillListAdapter.TitleItemProvider provider, TextView textView, View hiddenView, String str) {
        this.textView = textView;
        this.hiddenView = hiddenView;
        this.text = str;
    }

    @Override
    public void onCountdownEnd(CountdownView it) {
        // The hidden view goes to GONE rather than INVISIBLE, so it stops taking layout space
        // while the text view appears in its place.
        this.textView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.textView.setText(this.text);
    }
}
