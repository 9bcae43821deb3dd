/*
 * Draws icons as glyphs from an icon font asset. Every constructor installs the typeface through
 * FontLoader, which loads it once and caches it in a static field shared by all instances. setIcon
 * then wraps the glyph string in spans for color and size, using the context saved at construction
 * to convert sp to pixels.
 */
package com.syverio.sharelib.iconfont;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView {

    public Context context;

    public IconFontTextView(Context context) {
        super(context);
        initTypeface(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    public final void initTypeface(Context context) {
        this.context = context;
        this.setTypeface(FontLoader.loadTypeface(context));
    }


    public static class FontLoader {
        /**
         * Stays null if loading failed, so the next call retries, and setTypeface(null) meanwhile
         * leaves the default font.
         */
        public static Typeface typeface = null;

        /**
         * Synchronized so that concurrent first calls load the asset only once.
         */
        public static synchronized Typeface loadTypeface(Context ctx) {
            if (typeface == null) {
                try {
                    // 指定字体文件名，例如：iconfont.ttf，注意，此处最好将ttf文件复制到assets下的fonts目录中；
                    typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/iconfont.ttf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return typeface;
        }
    }

    public void setIcon(String icon, int color, float fontSize) {
        Spannable spannable = new SpannableString(icon);
        // A color of 0 means no color span is added, so the view's own text color applies.
        if (color != 0) {
            spannable.setSpan(new ForegroundColorSpan(color), 0, icon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (fontSize > 0) {
            // Converts sp to pixels with rounding: a scaledDensity of 2.625 and a size of 20 give
            // 52.5 + 0.5, truncated to 53. A size of 0 or less keeps the view's text size.
            int fontSizeInPx = (int) (context.getResources().getDisplayMetrics().scaledDensity * fontSize + 0.5f);
            spannable.setSpan(new AbsoluteSizeSpan(fontSizeInPx), 0, icon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannable);
    }
}
