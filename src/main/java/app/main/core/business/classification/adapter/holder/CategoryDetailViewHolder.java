/*
 * Common type of the banner, title and child grid rows, so one adapter can hold them all.
 */
package app.main.core.business.classification.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows of a category's detail list.
 */
public class CategoryDetailViewHolder extends RecyclerView.ViewHolder {

    public CategoryDetailViewHolder(View itemView) {
        super(itemView);
    }
}
