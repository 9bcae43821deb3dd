/*
 * Behaves the same as CountdownFinishShowTextListener: at countdown end the text view becomes
 * visible with the stored string and the other view is removed from layout.
 */
package seckill.ui;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListAdapter;

public class CountdownFinishShowTextListenerAlt implements CountdownView.OnCountdownEndListener {
    public final TextView textView;
    public final View hiddenView;
    public final String text;


    public CountdownFinishShowTextListenerAlt(SecKillListAdapter.TitleItemProvider provider, TextView textView, View hiddenView, String str) {
        this.textView = textView;
        this.hiddenView = hiddenView;
        this.text = str;
    }

    @Override
    public void onCountdownEnd(CountdownView it) {
        // GONE frees the hidden view's space; the text is set after both visibility changes.
        this.textView.setVisibility(View.VISIBLE);
        this.hiddenView.setVisibility(View.GONE);
        this.textView.setText(this.text);
    }
}
