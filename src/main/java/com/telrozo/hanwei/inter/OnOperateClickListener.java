/*
 * Single-method callback that receives an int position.
 */
package com.telrozo.hanwei.inter;

public interface OnOperateClickListener {
    void onOperateClick(int position);
}
