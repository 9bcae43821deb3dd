/*
 * Item-click callback passing the View that was clicked and its int position.
 */
package com.telrozo.hanwei.inter;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(View view, int position);
}
