/*
 * Rebuilds the whole row on each setData call. The old avatars are removed, then one
 * CircularImageView per url is added, and its image is requested through ImageRequest with that
 * url and the placeholder.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import app.imageloader.config.ImageRequest;

/**
 * A row of round avatars, each overlapping the one before it by a third.
 */
public class StackCircle extends LinearLayout {

    public StackCircle(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StackCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows one avatar per url, placeholderRes while it loads, each framed by borderRes.
     */
    public void setData(List<String> urls, int placeholderRes, int borderRes) {
        removeAllViews();
        // A null list leaves the row empty.
        if (urls == null) {
            return;
        }
        // Avatars are 28 dp square, e.g. 84 px at density 3.
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            CircularImageView avatar = new CircularImageView(getContext());
            avatar.setBackgroundResource(borderRes);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // The negative margin pulls each later avatar left over the one before: 84 px
                // avatars shift 28 px, so each adds 56 px to the row.
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = avatar;
            builder.url = urls.get(i);
            builder.placeholder = placeholderRes;
            builder.build().submit();
        }
    }
}
