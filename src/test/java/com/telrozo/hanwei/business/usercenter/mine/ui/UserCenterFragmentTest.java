package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.mine.model.MineGridItem;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab is filled from the backend (profile, level, coupon badge) with the service grid of
 * the string array, filtered by level; an entry opens its route.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800001111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mineTabIsFilledAndAnEntryOpensItsRoute() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabClick(MainActivity.TAB_USER_CENTER);
        UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_USER_CENTER));

        waitFor(() -> mine.serviceAdapter.getData().size() > 0 && mine.mineViewModel.coupon.getValue() != null
                && mine.nicknameText.getText().length() > 0);
        assertEquals(server.store.userFor("13800001111").nickname, mine.nicknameText.getText().toString());
        assertTrue(mine.levelNameText.getText().toString().startsWith("普通会员"));
        assertEquals(2, mine.mineViewModel.coupon.getValue().getNum());

        List<String> routes = new ArrayList<>();
        for (MineGridItem item : mine.serviceAdapter.getData()) {
            routes.add(item.getRoute());
        }
        // level 1: the entries graded for higher levels or agents stay out
        assertTrue(routes.contains("/view/myAddress"));
        assertFalse(routes.contains("/view/customerManagement"));
        assertFalse(routes.contains("/view/actingMember"));

        int position = routes.indexOf("/view/myAddress");
        mine.serviceRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        mine.serviceRecycler.layout(0, 0, 1080, 4000);
        mine.serviceRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_discount).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui.MyAddressActivity",
                next.getComponent().getClassName());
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
