/*
 * Shows a first-level category's name, marks it selected from its clicked flag, and reports taps
 * to the adapter's listener with the row's position.
 */
package app.main.core.business.classification.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.main.core.business.classification.adapter.ClassificationAdapter;

/**
 * A first-level category in the menu; the selected one shows as selected.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_classification_tab);
    }

    public void bind(final ClassificationBean.ListBean item, final int position,
                     final ClassificationAdapter.ItemClickListener listener) {
        nameText.setText(item.getName());
        // Set on every bind so a recycled holder drops the selected state of the item it showed
        // before.
        nameText.setSelected(item.isClicked());
        // With a null listener taps do nothing; the position reported is the one passed to this
        // bind.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
    }
}
