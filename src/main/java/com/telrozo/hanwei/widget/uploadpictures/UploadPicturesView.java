/*
 * Shows a title above a four-column grid that is built in code from the images list. Every change,
 * whether from setImages, setMaxCount or a tap on a remove mark, rebuilds all cells through
 * refresh and starts a new image request for every picture. Adding is left to the caller: the add
 * cell only notifies the listener, and the caller must pass the new list to setImages.
 * getCurrentImageList returns a copy, so editing that copy changes nothing on screen.
 */
package com.telrozo.hanwei.widget.uploadpictures;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.config.ImageRequest;

/**
 * A titled grid of picked pictures, each with a remove mark, followed by an add cell while fewer
 * than maxCount are shown. The add cell goes to the add listener.
 */
public class UploadPicturesView extends LinearLayout {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public static final int COLUMNS = 4;

    public TextView titleView;
    public GridLayout grid;
    /**
     * The view owns this list. setImages copies the caller's items into it instead of keeping the
     * caller's list.
     */
    public final List<UploadPicturesBean> images = new ArrayList<>();
    public int maxCount = 9;
    public OnAddClickListener onAddClickListener;

    public UploadPicturesView(Context context) {
        this(context, null);
    }

    public UploadPicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(14);
        addView(titleView);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        addView(grid);
        // Refreshing in the constructor shows the add cell at once whenever maxCount is above
        // zero.
        refresh();
    }

    public UploadPicturesView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * A maxCount at or below the current number of pictures hides the add cell but removes no
     * pictures.
     */
    public UploadPicturesView setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        refresh();
        return this;
    }

    public UploadPicturesView setImages(List<UploadPicturesBean> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        refresh();
        return this;
    }

    public UploadPicturesView setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
        return this;
    }

    /**
     * A copy of the pictures shown.
     */
    public List<UploadPicturesBean> getCurrentImageList() {
        return new ArrayList<>(images);
    }

    public final int cellSize() {
        return Math.round(72 * getResources().getDisplayMetrics().density);
    }

    public final void refresh() {
        grid.removeAllViews();
        int size = cellSize();
        // Cells are 72 dp, with a margin of one twelfth of that on each side. At density 3 that
        // gives 216-pixel cells with 18-pixel margins, so a full row takes 4 × 252 = 1008 pixels.
        int margin = size / 12;
        for (int i = 0; i < images.size(); i++) {
            final UploadPicturesBean bean = images.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = image;
            builder.url = bean.getImageUrl();
            builder.build().submit();
            TextView remove = new TextView(getContext());
            remove.setText("\u00d7");
            remove.setTextColor(Color.WHITE);
            remove.setBackgroundColor(0x80000000);
            remove.setGravity(Gravity.CENTER);
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the bean captured for this cell, not an index. The bean does not
                    // override equals, so the entry that is this same object is the one removed.
                    images.remove(bean);
                    refresh();
                }
            });
            // The remove mark is a quarter of the cell's size and sits in the top end corner,
            // above the image because it is added after it.
            cell.addView(remove, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            addCell(cell, size, margin);
        }
        // With 9 pictures and a maximum of 9 the add cell is left out.
        if (images.size() < maxCount) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F5F5F5"));
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick();
                    }
                }
            });
            addCell(add, size, margin);
        }
    }

    public final void addCell(View cell, int size, int margin) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(margin, margin, margin, margin);
        grid.addView(cell, params);
    }
}
