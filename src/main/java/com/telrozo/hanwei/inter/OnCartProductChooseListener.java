/*
 * Callback receiving a child's group and child positions plus its new checked state.
 */
package com.telrozo.hanwei.inter;

public interface OnCartProductChooseListener {
    void chooseChild(int groupPosition, int childPosition, boolean isChecked);
}
