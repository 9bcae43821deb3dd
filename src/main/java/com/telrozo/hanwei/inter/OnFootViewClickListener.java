/*
 * Single-method callback that receives the clicked View.
 */
package com.telrozo.hanwei.inter;

import android.view.View;

public interface OnFootViewClickListener {
    void onClick(View view);
}
