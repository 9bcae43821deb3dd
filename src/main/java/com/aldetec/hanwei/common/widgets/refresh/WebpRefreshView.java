/*
 * A Fresco SimpleDraweeView that, on construction, reads the isGeneral styleable attribute and
 * hands itself and one of two refresh drawables to CountdownHelper.loadDrawable.
 */
package com.aldetec.hanwei.common.widgets.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import common.util.CountdownHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrozo.hanwei.R;

public class WebpRefreshView extends SimpleDraweeView {

    public WebpRefreshView(Context context) {
        super(context);
        init(context, null);
    }

    public WebpRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WebpRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Runs from each constructor once the superclass is set up. Any nonzero isGeneral value, not
     * just 1, selects common_view_refresh.
     */
    public final void init(Context context, AttributeSet attrs) {
        int generalRefresh = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.refresh);
            // 0 is the fallback when isGeneral is absent from the XML.
            generalRefresh = typedArray.getInt(R.styleable.refresh_isGeneral, 0);
        }
        // isGeneral == 0 (or no attributes) uses the general refresh animation
        if (generalRefresh==0){
            CountdownHelper.loadDrawable(this, R.drawable.common_view_refresh_general);
        }else{
            CountdownHelper.loadDrawable(this, R.drawable.common_view_refresh);
        }
    }

}
