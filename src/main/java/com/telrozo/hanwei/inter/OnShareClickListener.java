/*
 * Callback receiving the clicked ImageView and the position it belongs to.
 */
package com.telrozo.hanwei.inter;

import android.widget.ImageView;

public interface OnShareClickListener {
    void onShareClick(ImageView view, int position);
}
