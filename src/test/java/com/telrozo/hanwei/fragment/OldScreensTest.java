package com.telrozo.hanwei.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The screens of the older generation that are built (README, "Left out of the build", names the rest):
 * each starts in a host activity without a crash and shows what it fills itself.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void goodsImgDetailShowsItsFourPictures() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsImgDetailFragment fragment = GoodsImgDetailFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.rvImgs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        fragment.rvImgs.layout(0, 0, 1080, 4000);
        assertEquals(4, fragment.rvImgs.getAdapter().getItemCount());
        assertEquals(4, fragment.rvImgs.getChildCount());
    }
}
