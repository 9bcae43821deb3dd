/*
 * Offers the page transformer classes a Banner can be given. Each page receives its offset from
 * the centre: 0 when it is shown, -1 one page to the left, 1 one page to the right.
 */
package com.telrozo.hanwei.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page animations a Banner can use (Banner.setBannerAnimation).
 */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> FadingPage = FadingPageTransformer.class;

    /** Pages slide side by side. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** The page leaving to the left slides; the one coming from the right grows out of depth. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages at or left of the centre, or a full page or more to the right, are drawn
            // unchanged, and they are hidden once they are a full page or more away.
            if (position <= 0 || position >= 1) {
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else {
                page.setAlpha(1 - position);
                // Cancelling the normal slide keeps the incoming page in place while it fades in
                // and grows from 75% to full size. At 0.5 it is at 87.5% with alpha 0.5.
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }

    /** Pages cross-fade in place. */
    public static class FadingPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Every page's slide is cancelled, so only the alpha changes. At -0.3 the alpha is
            // 0.7.
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(position <= -1 || position >= 1 ? 0f : 1 - Math.abs(position));
        }
    }
}
