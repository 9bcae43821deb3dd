/*
 * A text view whose content is an ordered list of SpanInfo segments. Callers add, remove or clear
 * segments and then call applySpans, which joins every segment's text into one string and layers
 * spans over each segment's own character range. Edits to the list show nothing until applySpans
 * runs again. Each constructor also writes the view's text size into the static
 * SpanInfo.defaultTextSize, which all instances share.
 */
package com.aldetec.hanwei.common.widgets.spannabletextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import widget.ui.spannable.LinkSpan;
import app.common.ui.widget.text.span.SpanInfo;
import widget.ui.spannable.span.ColoredBorderSpan;
import widget.ui.spannable.span.ColoredEmphasisSpan;

import java.util.ArrayList;
import java.util.List;

public class SpannableTextView extends AppCompatTextView {

    public Context context;
    /**
     * Render order equals list order, and each entry's text length decides where the next segment
     * begins.
     */
    public List<SpanInfo> spans;

    public SpannableTextView(Context context) {
        super(context);
        this.context = context;
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSpans();
    }

    public final void initSpans() {
        this.spans = new ArrayList<>();
        // The field is static, so the most recently constructed view sets it for every view. The
        // int cast truncates the pixel size.
        SpanInfo.defaultTextSize = (int) getTextSize();
    }

    public void addSpan(SpanInfo spanInfo) {
        this.spans.add(spanInfo);
    }

    /**
     * Removes index 0 once for each element counted up front, which empties the list; an empty
     * list skips the loop. The text is not re-rendered, so call applySpans afterwards.
     */
    public void clearSpans() {
        if (this.spans.size() > 0) {
            int count = spans.size();
            for (int i = 0; i < count; i++) {
                removeSpan(0);
            }
        }
    }

    public void removeSpan(int index) {
        this.spans.remove(index);
    }

    /**
     * Rebuilds the text from scratch on every call, so spans from an earlier call do not carry
     * over. For segments "ab" and "cde" the joined text is "abcde", and the spans cover [0,2) and
     * [2,5), all exclusive at both ends.
     */
    public void applySpans() {
        StringBuilder stringBuilder = new StringBuilder();

        for (SpanInfo spanInfo : spans) {
            stringBuilder.append(spanInfo.text);
        }

        SpannableString spannableString = new SpannableString(stringBuilder.toString());

        int start = 0;
        for (SpanInfo spanInfo : spans) {
            int end = start + spanInfo.text.length();

            if (spanInfo.subscript)
                spannableString.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanInfo.superscript)
                spannableString.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanInfo.strikethrough)
                spannableString.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanInfo.isUnderline())
                spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanInfo.getClickListener() != null) {
                spannableString.setSpan(new LinkSpan(this, spanInfo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod routes touches on the text to click spans. Nothing here
                // removes it, so it stays installed on later calls.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (spanInfo.getImageRes() != 0) {
                spannableString.setSpan(new ImageSpan(context, spanInfo.getImageRes()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Resets the static SegmentStyle.imageRes to 0 after this segment's own image
                // resource has been read.
                SpanInfo.SegmentStyle.imageRes = 0;
            }
            if (spanInfo.emphasized) {
                spannableString.setSpan(new ColoredEmphasisSpan(spanInfo.backgroundColor, spanInfo.textColor, spanInfo.emphasisSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanInfo.bordered) {
                spannableString.setSpan(new ColoredBorderSpan(spanInfo.backgroundColor, spanInfo.textColor, spanInfo.borderWidth), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // These four spans are set on every segment whatever its flags. Each SpanInfo
            // therefore needs a usable textStyle, textSize in pixels, relativeSize multiplier and
            // textColor.
            spannableString.setSpan(new StyleSpan(spanInfo.textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(spanInfo.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(spanInfo.relativeSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(spanInfo.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // -1 means no background. As an ARGB int it is also opaque white, so that color never
            // gets a BackgroundColorSpan.
            if (spanInfo.backgroundColor != -1) {
                spannableString.setSpan(new BackgroundColorSpan(spanInfo.backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            start = (start + spanInfo.text.length());
        }

        setText(spannableString);
    }

}
