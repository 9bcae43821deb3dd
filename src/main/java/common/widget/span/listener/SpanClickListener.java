/*
 * Callback for span taps: it gets the clicked view and the SpanInfo of that segment.
 */
package common.widget.span.listener;

import android.view.View;

import app.common.ui.widget.text.span.SpanInfo;

/**
 * Told of a tap on a segment of a SpannableTextView.
 */
public interface SpanClickListener {
    void onClick(View view, SpanInfo spanInfo);
}
