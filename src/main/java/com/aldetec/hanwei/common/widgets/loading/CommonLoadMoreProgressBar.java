/*
 * A SimpleDraweeView used as the load-more spinner: each of the three constructors calls its
 * matching super constructor and then passes the common_view_load_more_loading drawable resource
 * to CountdownHelper.setDrawableRes, so the image is set the same way whether the view is built in
 * code or inflated from XML.
 */
package com.aldetec.hanwei.common.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;

import common.util.CountdownHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrozo.hanwei.R;

/**
 * @description: 加载更多
 */
    public class CommonLoadMoreProgressBar extends SimpleDraweeView {
    public CommonLoadMoreProgressBar(Context context) {
        super(context);
        CountdownHelper.setDrawableRes(this, R.drawable.common_view_load_more_loading);
    }

    public CommonLoadMoreProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        CountdownHelper.setDrawableRes(this, R.drawable.common_view_load_more_loading);
    }

    public CommonLoadMoreProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CountdownHelper.setDrawableRes(this, R.drawable.common_view_load_more_loading);
    }
}
