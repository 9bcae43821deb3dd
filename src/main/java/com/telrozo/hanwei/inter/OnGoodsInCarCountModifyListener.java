/*
 * Four callbacks on a child at a group/child position; three also receive the count View and a
 * checked flag, while childDelete does not.
 */
package com.telrozo.hanwei.inter;

import android.view.View;

public interface OnGoodsInCarCountModifyListener {
    void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

    void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

    void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

    void childDelete(int groupPosition, int childPosition);
}
