/*
 * Load-more callback that hands the implementer a TextView and a ProgressBar to work with.
 */
package com.telrozo.hanwei.inter;

import android.widget.ProgressBar;
import android.widget.TextView;

public interface OnLoadMoreListener {
    void onLoadMore(TextView footViewText,ProgressBar footViewPb);
}
