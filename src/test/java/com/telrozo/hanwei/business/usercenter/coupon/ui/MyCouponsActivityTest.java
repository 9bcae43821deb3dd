package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons: opening marks the coupons read, the "available" tab lists the user's coupons, and a
 * coupon taken in the collection centre moves to its received list and to the available tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800005555");
        user = server.store.userFor("13800005555");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void couponsAreListedAndOneIsTakenInTheCentre() throws InterruptedException {
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        CouponCollectionCenterFragment centre = null;
        MyCouponListFragment available = null;
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponCollectionCenterFragment) {
                centre = (CouponCollectionCenterFragment) fragment;
            } else if (fragment instanceof MyCouponListFragment && ((MyCouponListFragment) fragment).tabType == 1) {
                available = (MyCouponListFragment) fragment;
            }
        }
        CouponCollectionCenterFragment centreTab = centre;
        MyCouponListFragment availableTab = available;
        waitFor(() -> centreTab.couponList.size() == 2 && availableTab.couponList.size() == 2
                && user.coupons.getJSONObject(0).getIntValue("is_read") == 1);
        assertEquals("新人满99减10", availableTab.couponList.get(0).getCouponName());

        centreTab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        centreTab.recyclerView.layout(0, 0, 1080, 4000);
        centreTab.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.coupon_center_receive).performClick();
        waitFor(() -> centreTab.couponList.size() == 2 && centreTab.couponList.get(1).isReceive()
                && availableTab.couponList.size() == 3);
        assertEquals(3, user.coupons.size());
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
