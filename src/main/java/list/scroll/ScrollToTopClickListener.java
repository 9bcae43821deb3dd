/*
 * Click handler that jumps a list to its first item without animation, deferring the jump through
 * the given view's message queue.
 */
package list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopClickListener  implements View.OnClickListener{

    public final View view;
    public final RecyclerView recyclerView;

    public ScrollToTopClickListener(View view, RecyclerView recyclerView) {
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View message) {
        // Posting runs the scroll on the UI thread after the current click handling finishes. The
        // clicked view passed in is not used.
        view.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
