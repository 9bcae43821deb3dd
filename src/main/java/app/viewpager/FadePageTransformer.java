/*
 * Fades a page out as it moves away from the centre while offsetting it by its own size.
 */
package app.viewpager;

import android.view.View;

import com.aldetec.hanwei.common.widgets.viewpager.SensitiveViewPager;

/**
 * 透明变化动画
 *
 */
public class FadePageTransformer implements SensitiveViewPager.PageTransformer{

    @Override
    public void transformPage(View view, float position) {
        float alpha = 0;
        // Alpha falls linearly with distance: position 0.25 or -0.25 gives 0.75, while -1 and
        // anything beyond 1 give 0. For a page 1080 wide at position 0.5, translationX is -540.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = 1 + position;
        }
        view.setAlpha(alpha);
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }

}
