/*
 * Click callback receiving the clicked View, an int position and a RecyclerView.
 */
package com.telrozo.hanwei.inter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public interface OnHeadItemClickListener {
    void onItemClick(View v, int Position, RecyclerView recyclerView);
}
