package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon-font text view under the common widgets' name; the view itself is sharelib's.
 */
public class IconFontTextView extends com.syverio.sharelib.iconfont.IconFontTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
