/*
 * Shows a list of image URLs as full-width rows; each row is a bare ImageView created in code and
 * filled by ImageUtil.loadUrl when it is bound.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrozo.hanwei.util.ImageUtil;

import java.util.List;

/**
 * One full-width picture per row, loaded from its URL.
 */
public class GoodsImgsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> images;

    public GoodsImgsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 180 dp converted to pixels and truncated; e.g. a density of 2.75 gives 495.
        int height = (int) (180 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(imageView) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageUtil.loadUrl(context, images.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never calls images.get on it.
        return images == null ? 0 : images.size();
    }
}
