/*
 * RecyclerView scroll listener subclass that adds one method taking a scroll state.
 */
package e.k.a.a.g.q.listener;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    // 该实现始终抛出空指针异常
    public void a(int newState) {
        throw null;
    }
}
