/*
 * Hosts single fragments in a bare FragmentActivity built by Robolectric, adding each into the
 * content view with commitNow, and checks the views the fragment fills by itself.
 * GoodsImgDetailFragment is measured and laid out by hand to count its pictures.
 * HomeControlFragment gets its icons and grid flag as arguments under key_data and key_type. It is
 * checked once after its first view and once after being replaced and brought back from the back
 * stack.
 */
package com.telrozo.hanwei.fragment;

import android.view.View;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrozo.hanwei.business.home.model.HomeIconBean;
import com.telrozo.hanwei.business.home.ui.HomeControlFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The screens of the older generation that are built (README, "Left out of the build", names the rest):
 * each starts in a host activity without a crash and shows what it fills itself. So does the main version's
 * orphan screen that nothing opens (HomeControlFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void goodsImgDetailShowsItsFourPictures() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsImgDetailFragment fragment = GoodsImgDetailFragment.newInstance();
        // commitNow runs the transaction at once, so rvImgs already exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Exactly 1080 wide and at most 4000 tall, then laid out 4000 tall. The test expects that
        // room to hold all four pictures as laid-out children, not just the adapter's count.
        fragment.rvImgs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        fragment.rvImgs.layout(0, 0, 1080, 4000);
        assertEquals(4, fragment.rvImgs.getAdapter().getItemCount());
        assertEquals(4, fragment.rvImgs.getChildCount());
    }

    @Test
    public void homeControlPanelGivesEachIconAColumnInGridMode() {
        ArrayList<HomeIconBean.ListBean> icons = new ArrayList<>();
        for (String title : new String[]{"A", "B", "C"}) {
            HomeIconBean.ListBean icon = new HomeIconBean.ListBean();
            icon.setTitle(title);
            icons.add(icon);
        }
        Bundle args = new Bundle();
        // ArrayList is Serializable, so the icon list travels in the arguments as is.
        args.putSerializable("key_data", icons);
        // With key_type true, the grid is expected to give each icon its own column: 3 icons, span
        // count 3.
        args.putBoolean("key_type", true);
        HomeControlFragment fragment = new HomeControlFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void homeControlPanelShowsItsIconsAgainBackFromTheBackStack() {
        ArrayList<HomeIconBean.ListBean> icons = new ArrayList<>();
        for (String title : new String[]{"A", "B"}) {
            HomeIconBean.ListBean icon = new HomeIconBean.ListBean();
            icon.setTitle(title);
            icons.add(icon);
        }
        Bundle args = new Bundle();
        args.putSerializable("key_data", icons);
        args.putBoolean("key_type", true);
        HomeControlFragment fragment = new HomeControlFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Another screen replaces the panel and is left with back, which gives the panel a new view.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        // commit only schedules the replacement; executing it here puts it on the back stack
        // before the pop.
        host.getSupportFragmentManager().executePendingTransactions();
        // Popping brings the panel back, which gives it a new view and a new recyclerView.
        host.getSupportFragmentManager().popBackStackImmediate();

        // The new recyclerView must get the same adapter back, and again one column per icon: 2.
        assertSame(fragment.adapter, fragment.recyclerView.getAdapter());
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
    }
}
