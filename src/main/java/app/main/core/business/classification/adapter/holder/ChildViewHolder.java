/*
 * Shows a third-level category's name and image and opens the goods list for its id on tap.
 */
package app.main.core.business.classification.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.imageloader.config.ImageRequest;

/**
 * A third-level category; a tap opens the goods list of that category.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView nameText;

    public ChildViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_category_child);
        nameText = itemView.findViewById(R.id.tv_category_child);
    }

    public void bind(final ClassificationBean.ListBean.ChildBeanX.ChildBean item) {
        nameText.setText(item.getName());
        // The image goes through ImageRequest with the category's URL and this holder's ImageView
        // as the target.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = image;
        builder.url = item.getImgUrl();
        builder.build().submit();
        // Routes to "/view/goodsList" with the category's id as the int extra category_id, started
        // from the tapped view's context.
        itemView.setOnClickListener(v -> ARouter.getInstance().build("/view/goodsList")
                .withInt("category_id", item.getId())
                .navigation(v.getContext()));
    }
}
