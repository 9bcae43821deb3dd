/*
 * Callback reporting a group position together with its new checked state.
 */
package com.telrozo.hanwei.inter;

public interface OnGroupChooseListener {
    void chooseGroup(int groupPosition, boolean isChecked);
}
