/*
 * Adds nothing to LinearLayout; both constructors only pass their arguments through, so it can be
 * built in code or inflated from XML.
 */
package com.aldetec.hanwei.common.widgets.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the title bar a page creates (BaseActivity adds it here, or hides this view when the page
 * has none).
 */
public class TitleBarWrapper extends LinearLayout {

    public TitleBarWrapper(Context context) {
        super(context);
    }

    public TitleBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
