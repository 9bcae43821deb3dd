/*
 * Reports checked-state changes, with one method for groups and one for children within a group.
 */
package com.telrozo.hanwei.inter;

public interface OnCheckListener {
    void checkGroup(int groupPosition, boolean isChecked);
    void checkChild(int groupPosition, int childPosition, boolean isChecked);
}
