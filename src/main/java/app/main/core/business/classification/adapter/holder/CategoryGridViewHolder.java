/*
 * Shows the name of a second-level category. bind only sets the text and adds no click handling.
 */
package app.main.core.business.classification.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

/**
 * The title row of a second-level category.
 */
public class CategoryGridViewHolder extends CategoryDetailViewHolder {
    public TextView nameText;

    public CategoryGridViewHolder(View itemView) {
        super(itemView);
        // Looked up once when the holder is created and reused on every bind.
        nameText = itemView.findViewById(R.id.tv_category_name);
    }

    public void bind(ClassificationBean.ListBean.ChildBeanX child) {
        nameText.setText(child.getName());
    }
}
