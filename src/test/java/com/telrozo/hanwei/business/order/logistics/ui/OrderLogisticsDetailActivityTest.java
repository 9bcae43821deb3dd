/*
 * Checks the order logistics screens against a local backend: setUp places two buy-now orders for
 * a logged-in user with an address, then pays and ships only the first, with tracking number
 * "SF1001". One test goes from the shipped order's package list to its package trace, then opens
 * the unshipped order's trace page and expects the empty layout. The other test has the
 * notification banner follow the system setting when the activity resumes. The helpers build the
 * detail activity from an intent and poll with the main looper idled.
 */
package com.telrozo.hanwei.business.order.logistics.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.order.logistics.adapter.PackageListAdapter;
import backend.BackendServer;
import backend.CartEndpoints;
import backend.OrderEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The packages of a shipped order lead to the trace of its package; an order not yet shipped has none and the page says so. */
@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsDetailActivityTest {

    private static final String PHONE = "13800000018";
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        // Both orders go through the addOrder endpoint; the store then holds the one shipped below
        // at index 0 and the unpaid one at index 1, the indexes the tests read.
        for (int i = 0; i < 2; i++) {
            JSONObject form = new JSONObject();
            form.put("api_type", 2);
            form.put("sku_id", 101);
            form.put("qty", 1);
            form.put("pay_type", 13);
            LocalBackend.post(server, "/v1_order_index/addOrder", form);
        }
        String ono = user.orders.getJSONObject(0).getString("ono");
        CartEndpoints.markPaid(server, user, ono);
        OrderEndpoints.ship(server, user, ono, "SF1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheTraceOfTheShippedPackage() throws InterruptedException {
        // From the packages of the order (its route) to the trace of the one package.
        String ono = user.orders.getJSONObject(0).getString("ono");
        // The order number is passed as both logistics_ono and logistics_osl_seq.
        ARouter.getInstance().build("/view/logistics").withString("logistics_ono", ono).withString("logistics_osl_seq", ono).navigation();
        OrderLogisticsActivity packages = Robolectric.buildActivity(OrderLogisticsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> packages.packageAdapter.getItemCount() == 1);
        // Gives the package list a size outside any window so its one row is bound before it is
        // clicked.
        packages.packageList.measure(0, 0);
        packages.packageList.layout(0, 0, 1080, 1920);
        ((PackageListAdapter.PackageViewHolder) packages.packageList.findViewHolderForAdapterPosition(0)).itemLayout.performClick();
        OrderLogisticsDetailActivity shipped = Robolectric.buildActivity(OrderLogisticsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The trace arrives asynchronously, and expressUrl is expected to hold the tracking number
        // that setUp passed to ship.
        waitFor(() -> shipped.historyAdapter.getItemCount() == 1);
        assertEquals("运输中", shipped.statusText.getText().toString());
        assertTrue(shipped.addressText.getText().toString().contains("建国路1号"));
        assertEquals("SF1001", shipped.expressUrl);

        // No package number is passed for the unshipped order, and the page is expected to show
        // its empty layout.
        OrderLogisticsDetailActivity unshipped = open(user.orders.getJSONObject(1).getString("ono"), null);
        waitFor(() -> unshipped.emptyLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void asksToTurnOnNotificationsOnlyWhileTheyAreOff() {
        String ono = user.orders.getJSONObject(0).getString("ono");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderLogisticsActivity.class)
                .putExtra("logistics_ono", ono).putExtra("logistics_osl_seq", ono);
        ActivityController<OrderLogisticsActivity> controller = Robolectric.buildActivity(OrderLogisticsActivity.class, intent).setup();
        // Notifications are on when the activity starts, so the banner is hidden; the setting is
        // read again only on resume, so the test pauses and resumes after turning notifications
        // off.
        assertEquals(View.GONE, controller.get().notificationBanner.getVisibility());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().notificationBanner.getVisibility());
    }

    /**
     * Builds the detail activity straight from an intent, without the route; a null packageNo is
     * put as a null extra.
     */
    private OrderLogisticsDetailActivity open(String ono, String packageNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderLogisticsDetailActivity.class)
                .putExtra("logistics_ono", ono).putExtra("logistics_osl_seq", ono).putExtra("logistics_package_no", packageNo);
        return Robolectric.buildActivity(OrderLogisticsDetailActivity.class, intent).setup().get();
    }

    /**
     * Polls every 20 ms up to a 20 s deadline, idling the main looper between checks; the final
     * assert fails the test if the deadline passed first.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
