/*
 * Item-click callback receiving the clicked View and its int position.
 */
package com.telrozo.hanwei.inter;

import android.view.View;

public interface OnMainRvOnItemClickListener {
    void onItemClick(View v, int position);
}
