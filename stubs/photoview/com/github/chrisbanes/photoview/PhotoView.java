// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview) PhotoView: the zoomable image view of the
// full-screen viewer. Here it shows the image as a plain ImageView; pinch zoom is left out (no touch
// screen on the host).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
