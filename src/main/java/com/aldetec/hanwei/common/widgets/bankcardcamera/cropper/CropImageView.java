/*
 * Adds nothing to AppCompatImageView; its two constructors only pass through, so callers set the
 * image through the usual ImageView methods.
 */
package com.aldetec.hanwei.common.widgets.bankcardcamera.cropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the card image cut out of a scanned frame.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
