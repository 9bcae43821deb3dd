/*
 * Item-click listener whose onItemClick does nothing; the private constructor makes INSTANCE the
 * one shared instance.
 */
package app.goodsdetail.bottom.callback;

import android.view.View;

import app.share.listener.ItemClickListener;

/**
 * no operate action
 */
public final class NoOpViewCallback implements ItemClickListener {
    public static final NoOpViewCallback INSTANCE = new NoOpViewCallback();

    private NoOpViewCallback() {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }
}
