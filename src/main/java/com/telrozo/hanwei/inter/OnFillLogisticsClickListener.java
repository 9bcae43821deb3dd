/*
 * Single-method callback that passes the position of the item it was invoked for.
 */
package com.telrozo.hanwei.inter;

public interface OnFillLogisticsClickListener {
    void onFillClick(int position);
}
