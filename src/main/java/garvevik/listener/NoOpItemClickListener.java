/*
 * Supplies one shared ItemClickListener that ignores every item click. The private constructor
 * keeps INSTANCE the only object.
 */
package garvevik.listener;

import android.view.View;

import app.share.listener.ItemClickListener;

public final class NoOpItemClickListener implements ItemClickListener {

    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    private NoOpItemClickListener() {

    }

    @Override
    public final void onItemClick(View view, int Position) {

    }
}
