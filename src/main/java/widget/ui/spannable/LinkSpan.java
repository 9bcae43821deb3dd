/*
 * A clickable span that routes taps to the SpanInfo's listener, passing along the owning text
 * view, and takes its look from the same SpanInfo.
 */
package widget.ui.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.common.ui.widget.text.span.SpanInfo;

import com.aldetec.hanwei.common.widgets.spannabletextview.SpannableTextView;

/**
 * Makes a segment tappable: a tap goes to the segment's click listener. The segment keeps its
 * own colour and underline setting.
 */
public class LinkSpan extends ClickableSpan {

    public final SpannableTextView textView;
    public final SpanInfo spanInfo;

    public LinkSpan(SpannableTextView textView, SpanInfo spanInfo) {
        this.textView = textView;
        this.spanInfo = spanInfo;
    }

    @Override
    public void onClick(View widget) {
        // A segment without a listener still takes taps but does nothing with them.
        if (spanInfo.getClickListener() != null) {
            spanInfo.getClickListener().onClick(textView, spanInfo);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding this replaces ClickableSpan's default link colour and forced underline with
        // the segment's own settings.
        ds.setColor(spanInfo.textColor);
        ds.setUnderlineText(spanInfo.isUnderline());
    }
}
