/*
 * Single-method callback that receives only a group position.
 */
package com.telrozo.hanwei.inter;

public interface OnGroupEditorListener {
    void groupEditor(int groupPosition);
}
