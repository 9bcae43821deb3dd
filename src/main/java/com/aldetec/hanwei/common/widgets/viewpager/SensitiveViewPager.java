package com.aldetec.hanwei.common.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager the common widgets' page transformers are written for.
 */
public class SensitiveViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager; both constructors only pass their arguments through, for use in
     * code and in XML layouts.
     */
    public SensitiveViewPager(Context context) {
        super(context);
    }

    public SensitiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
