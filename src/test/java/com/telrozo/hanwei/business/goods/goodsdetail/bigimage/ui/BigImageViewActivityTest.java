/*
 * Opens the goods detail for spu 1, waits until the banner fragment is attached somewhere in the
 * fragment tree and holds image URLs, then calls the banner's click listener for the first
 * picture. The started intent must target BigImageViewActivity, which is built from it. Its image
 * list, its one-based "1/count" position text and its pager's page count must all match the
 * banner. The back icon must finish it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.banner.GoodsDetaileBannerFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tap on the goods detail banner opens the big images of the goods at that picture; the back
 * icon closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class BigImageViewActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138077");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search through each fragment and its child fragment manager. It returns the
     * first banner fragment found, or null when no level holds one.
     */
    private static GoodsDetaileBannerFragment banner(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            GoodsDetaileBannerFragment found = fragment instanceof GoodsDetaileBannerFragment
                    ? (GoodsDetaileBannerFragment) fragment : banner(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bannerTapOpensTheImages() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // A one-element array lets the lambda below store the fragment it finds, since captured
        // locals must be effectively final.
        GoodsDetaileBannerFragment[] banner = new GoodsDetaileBannerFragment[1];
        // The search runs again on every poll, because the banner can be attached late and its
        // URLs only fill in once the detail has loaded.
        waitFor(() -> (banner[0] = banner(detail.getSupportFragmentManager())) != null && banner[0].imageUrls.size() > 0);

        // what the banner does on a tap of its first picture
        banner[0].banner.listener.onBannerClick(0);
        // The intent was started from the detail activity, so it is read from that activity's
        // shadow.
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageViewActivity.class.getName(), big.getComponent().getClassName());
        BigImageViewActivity images = Robolectric.buildActivity(BigImageViewActivity.class, big).setup().get();
        int count = banner[0].imageUrls.size();
        assertEquals(banner[0].imageUrls, images.mStringList);
        // The position text is one-based: the first of 5 pictures reads "1/5".
        assertEquals("1/" + count, images.positionText.getText().toString());

        assertEquals(count, images.viewPager.getAdapter().getCount());

        images.findViewById(R.id.big_image_back_button).performClick();
        assertTrue(images.isFinishing());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
