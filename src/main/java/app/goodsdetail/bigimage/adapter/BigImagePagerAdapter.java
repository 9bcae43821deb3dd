/*
 * Pager adapter for the big-image viewer that shows one page per URL. Each page is a PhotoView
 * taken out of an inflated layout, loaded asynchronously through ImageRequest and added straight
 * to the pager container. The page object returned is the PhotoView itself, so isViewFromObject
 * compares by identity. When a callback is set, a tap on any page casts it to
 * BigImageViewActivity.PhotoClickCallback and calls back-press on its activity. Pages that are
 * destroyed are removed from the container and collected in photoViews.
 */
package app.goodsdetail.bigimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui.BigImageViewActivity;

import app.imageloader.config.ImageRequest;

import java.util.ArrayList;
import java.util.List;

public class BigImagePagerAdapter extends PagerAdapter {

    public ArrayList<String> imageUrls;
    public BigImageCallback callback;
    public Context context;
    /**
     * Holds the PhotoViews of destroyed pages, appended in destroyItem; instantiateItem inflates a
     * fresh view each time instead of taking one from this list.
     */
    public List<PhotoView> photoViews = new ArrayList<>();

    public BigImagePagerAdapter(Context context, ArrayList<String> imageUrls, BigImageCallback callback) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.callback = callback;
    }

    /**
     * Tap handler supplied by the big image viewer.
     */
    public interface BigImageCallback {
    }

    @Override
    public int getCount() {
        // A null URL list gives zero pages instead of throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .activity_goods_detail_image_viewer, null, false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        String imageUrl = imageUrls.get(position);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = imageUrl;
        builder.target = photoView;
        ImageRequest imageRequest = builder.build();
        imageRequest.submit();
        // The PhotoView sits inside the inflated layout, and container.addView throws for a view
        // that already has a parent, so it is detached first; if the PhotoView is the layout root,
        // its parent is null and nothing is removed.
        ViewGroup parent = (ViewGroup) photoView.getParent();
        if (parent != null) {
            parent.removeView(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is cast to BigImageViewActivity.PhotoClickCallback to reach its
                // activity; when no callback is given, taps do nothing.
                if (callback != null) {
                    // a tap closes the viewer
                    ((BigImageViewActivity.PhotoClickCallback) callback).activity.onBackPressed();
                }
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        photoViews.add((PhotoView) object);
        container.removeView((View) object);
    }
}
