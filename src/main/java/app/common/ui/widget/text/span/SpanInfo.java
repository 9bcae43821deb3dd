/*
 * Carries one styled text segment for a SpannableTextView. A Builder, or SegmentStyle, which only
 * renames it, collects options in public fields; the SpanInfo constructor copies them, filling in
 * a default text, size and colour. Two values are static and shared by all instances:
 * defaultTextSize, read when a segment sets no size, and Builder.imageRes, read whenever a
 * SpanInfo is constructed. So a segment takes whichever image was set last, not one tied to its
 * own builder.
 */
package app.common.ui.widget.text.span;

import android.graphics.Color;
import android.graphics.Typeface;

import common.widget.span.listener.SpanClickListener;

/**
 * One styled segment of a SpannableTextView, made from a Builder (SegmentStyle): its text, size
 * (px), colour and the optional decorations.
 */
public class SpanInfo {

    /**
     * Text size, in px, of segments that set none (the view's own size).
     */
    public static int defaultTextSize = 0;

    public String text;
    public int textSize;
    public int textColor;
    public int backgroundColor;
    public int textStyle;
    public float relativeSize;
    public boolean underline;
    public boolean strikethrough;
    public boolean superscript;
    public boolean subscript;
    public boolean emphasized;
    public boolean bordered;
    public int emphasisSize;
    public int borderWidth;
    public int imageRes;
    public SpanClickListener clickListener;

    public SpanInfo(Builder builder) {
        // A null text becomes "", so getText never returns null.
        this.text = builder.text == null ? "" : builder.text;
        // Zero or negative sizes take defaultTextSize at construction, e.g. textSize 0 with
        // defaultTextSize 42 gives 42. A later change to defaultTextSize leaves existing segments
        // alone.
        this.textSize = builder.textSize > 0 ? builder.textSize : defaultTextSize;
        // color is the older name of textColor; a color set under it wins over the default.
        this.textColor = builder.color != 0 ? builder.color : builder.textColor;
        this.backgroundColor = builder.backgroundColor;
        this.textStyle = builder.textStyle;
        this.relativeSize = builder.relativeSize;
        this.underline = builder.underline;
        this.strikethrough = builder.strikethrough;
        this.superscript = builder.superscript;
        this.subscript = builder.subscript;
        this.emphasized = builder.emphasized;
        this.bordered = builder.bordered;
        this.emphasisSize = builder.emphasisSize;
        this.borderWidth = builder.borderWidth;
        // Read from the static field, not the builder instance, so the last image set for any
        // builder is taken.
        this.imageRes = Builder.imageRes;
        this.clickListener = builder.clickListener;
    }

    public boolean isUnderline() {
        return underline;
    }

    public SpanClickListener getClickListener() {
        return clickListener;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }

    public static class Builder {
        /**
         * The image of the next segment made; SpannableTextView sets it back to 0 once used.
         */
        public static int imageRes;

        public String text;
        public int textSize;
        public int textColor = Color.BLACK;
        public int color;
        /**
         * -1 means no background.
         */
        public int backgroundColor = -1;
        public int textStyle = Typeface.NORMAL;
        public float relativeSize = 1f;
        public boolean underline;
        public boolean strikethrough;
        public boolean superscript;
        public boolean subscript;
        public boolean emphasized;
        public boolean bordered;
        public int emphasisSize;
        public int borderWidth;
        public SpanClickListener clickListener;

        public Builder(String text) {
            this.text = text;
        }

        /**
         * Returns the builder for chaining; every other option is set directly on its public
         * field.
         */
        public Builder setClickListener(SpanClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }

    /**
     * The style of one segment (the Builder under the name most callers use).
     */
    public static class SegmentStyle extends Builder {
        public SegmentStyle(String text) {
            super(text);
        }
    }
}
