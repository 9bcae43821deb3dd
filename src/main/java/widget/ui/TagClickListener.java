/*
 * Click handler for a MultipleSelectTag tag. It toggles the tag's adapter position in
 * selectedPositions under the tag view's rules, then redraws the list and reports the selection to
 * an optional listener.
 */
package widget.ui;

import android.view.View;

import com.aldetec.hanwei.common.widgets.MultipleSelectTag;

public class TagClickListener implements View.OnClickListener {

    public final MultipleSelectTag.TagAdapter adapter;
    public final MultipleSelectTag.ItemHolder holder;

    public TagClickListener(MultipleSelectTag.TagAdapter adapter, MultipleSelectTag.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A selected tag is deselected only when repeatSelect is on. Otherwise the click returns
        // early, with no redraw or callback.
        if (adapter.selectedPositions.contains(holder.getAdapterPosition())) {
            if (adapter.tagView.repeatSelect) {
                // Boxing the position picks remove(Object), so the value is removed rather than an
                // element at that index.
                adapter.selectedPositions.remove(Integer.valueOf(holder.getAdapterPosition()));
            } else {
                return;
            }
        } else {
            // In single-select mode a held selection is cleared, so the new tag replaces it.
            if (!adapter.tagView.multiSelect) {
                if (adapter.selectedPositions.size() == 1) {
                    adapter.selectedPositions.clear();
                }
            }
            // At maxSelectNum the click adds nothing but still redraws and notifies.
            if (adapter.selectedPositions.size() < adapter.tagView.maxSelectNum) {
                adapter.selectedPositions.add(holder.getAdapterPosition());
            }
        }

        adapter.notifyDataSetChanged();

        if (adapter.tagView.listener != null) {
            // The listener receives the adapter's own collection, not a copy.
            adapter.tagView.listener.onSelectChanged(adapter.selectedPositions);
        }
    }
}
