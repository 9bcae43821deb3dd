/*
 * Shows a list of images in a ViewPager that loops and can turn by itself. update copies the list,
 * installs a new adapter that adds a copy at each end, rebuilds the dots and restarts the timer. A
 * page listener keeps the dots in step and, when a scroll settles on a copy, jumps without
 * animation to the real page, so swiping never reaches an end. Setters return the banner so calls
 * can be chained.
 */
package com.telrozo.hanwei.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;
import com.telrozo.hanwei.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged strip of images (banners) that turns by itself every delayTime ms while auto-play is
 * on, in a loop: with more than one image the pager holds a copy of the last image before the
 * first and of the first after the last, so the real pages sit at pager positions 1..n. Style 1
 * shows a row of dots for the pages, style 0 none. A tap on a page goes to the banner listener
 * with the page's position in the list given to update.
 */
public class Banner extends FrameLayout {

    public ViewPager viewPager;
    public LinearLayout indicator;
    public ImageLoader imageLoader;
    public OnBannerListener listener;
    public final List<Object> images = new ArrayList<>();
    public int bannerStyle = 1;
    public int delayTime = 2000;
    public boolean isAutoPlay = true;
    public boolean needChangeAnimation;
    /**
     * While the page around it is being refreshed the banner does not turn.
     */
    public boolean isRefresh;

    /**
     * Once any condition fails the task stops reposting itself. After isRefresh returns to false
     * or auto-play is turned back on, startAutoPlay must be called to resume turning.
     */
    public final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isAutoPlay && !isRefresh && images.size() > 1) {
                // Moving one page past the current one can land on the trailing copy, which the
                // scroll-state listener then swaps for page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dot index comes from the real position, so the leading copy (pager 0) lights
                // the last dot and the trailing copy lights the first.
                showIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // From a copy at either end, jump to the real page it shows.
                int count = images.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = viewPager.getCurrentItem();
                    // With 3 images the pager has 5 pages. Resting on 0, a copy of image 2, jumps
                    // to 3. Resting on 4, a copy of image 0, jumps to 1. No animation is used, so
                    // the swap cannot be seen.
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setNeedChangeAnimation(boolean needChangeAnimation) {
        this.needChangeAnimation = needChangeAnimation;
        return this;
    }

    /**
     * The transformer is created by reflection, so it needs a public no-argument constructor. If
     * creating it fails, the error is printed and the pager keeps its current transformer.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The argument is a pager position, which with two or more images is one more than the image
     * index.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Shows the given images (urls or resources, as the image loader takes them) from the first,
     * and starts turning them.
     */
    public void update(List<?> imageUrls) {
        // The timer is stopped first so that a pending tick cannot turn a pager whose adapter is
        // being replaced.
        stopAutoPlay();
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        indicator.removeAllViews();
        // Dots are made only in style 1 and only for two or more images, so a single image shows
        // none.
        if (bannerStyle == 1 && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                indicator.addView(dot, params);
            }
        }
        if (images.size() > 1) {
            // Starts at pager position 1, the first real image, so the leading copy can be reached
            // by swiping back.
            viewPager.setCurrentItem(1, false);
        }
        showIndicator(0);
        startAutoPlay();
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void startAutoPlay() {
        removeCallbacks(task);
        // Removing the task first keeps only one tick pending, so repeated calls do not make the
        // pages turn faster.
        if (isAutoPlay && images.size() > 1) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(task);
    }

    public final void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * The position in the image list of pager position position.
     */
    public final int toRealPosition(int position) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        // Pager position 0 maps to the last image and count+1 to the first. With 3 images,
        // positions 0 to 4 give 2, 0, 1, 2, 0.
        return ((position - 1) % count + count) % count;
    }

    public final int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the task no longer posts itself. Nothing restarts it on reattach unless
        // startAutoPlay is called.
        removeCallbacks(task);
    }

    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The two extra pages exist only when looping. A single image gives one page and an
            // empty list gives none.
            return images.size() > 1 ? images.size() + 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pagerPosition) {
            // The position is computed once and captured here, so a tap reports the image index,
            // not the pager position.
            final int position = toRealPosition(pagerPosition);
            // Without an image loader each page is an empty View and no image is loaded.
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : new View(getContext());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
