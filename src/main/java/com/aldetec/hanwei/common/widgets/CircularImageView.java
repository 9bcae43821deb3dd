/*
 * Adds no behaviour of its own: every constructor passes straight to the library's
 * CircularImageView, so layouts and code using this package's name get the library's round
 * drawing.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view with an optional border; the shape-imageview library's view under the
 * common widgets' name.
 */
public class CircularImageView extends com.github.siyamed.shapeimageview.CircularImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
