/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, and reuses views that the
 * pager removes. destroyItem puts each removed view into a cache, and instantiateItem takes the
 * first cached view, creating a new one only when the cache is empty. A tap on or outside any
 * photo finishes the hosting screen. A long press is reported with its page position to the
 * listener set through setOnItemLongClickListener.
 */
package com.telrozo.hanwei.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.telrozo.hanwei.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicPagerAdapter extends PagerAdapter {
    private List<PhotoView> cache = new ArrayList<>();
    private ArrayList<String> picInfos;
    private Context context;
    private AdapterView.OnItemLongClickListener longClickListener;

    public PicPagerAdapter(Context context, ArrayList<String> picInfos) {
        this.context = context;
        this.picInfos = picInfos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detached views are kept so the next instantiateItem can reuse them.
        cache.add((PhotoView) object);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final String picInfo = picInfos.get(position);
        // Only a newly created view gets the tap listener, and a cached view keeps the one it got
        // when it was created. The context must be an Activity for the cast inside the listener to
        // work.
        if (cache.isEmpty()) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            cache.add(photoView);
            //设置监听
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((Activity) context).finish();
                }

                @Override
                public void onOutsidePhotoTap() {
                    ((Activity) context).finish();
                }
            });
        }
        final PhotoView pv = cache.remove(0);
        // Recycled views must report the page they currently show
        pv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener receives no parent and an id of 0; returning false leaves the long
                // press unconsumed for other handling.
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(null, v, position, 0);
                }
                return false;
            }
        });
        ImageUtil.loadUrl(context, picInfo, pv);
        container.addView(pv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return pv;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getCount() {
        return picInfos == null ? 0 : picInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }
}
