/*
 * Drives the purchase of a customised package for goods 5, through to the order request, against a
 * local backend whose handlers the test wraps. setUp makes the goods detail reply report suit_type
 * 3 and saves an address. Each test opens the package with openPackage, then walks through buy
 * now, the sku picker and the dialog that follows. The order path captures the addOrder request
 * body to check what was sent. The no-report path replaces reportUserList with an empty reply.
 * next waits for a start, checks its target and consumes it, so steps must follow the app's start
 * order.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerNormalBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.order.confirmorder.ui.ConfirmAddressDialog;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a customised nutrition package (a suit goods): the user picks whom it is for among the
 * people with a report, and the order is confirmed with that person's sample code; without any
 * report the goods page offers the new-user package instead, and accepting it opens that package.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeListDialogFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800002602");
        // Goods 5 is sold as a customised package here.
        BackendServer.Handler detail = server.handlers.get("/v1_goods_detail/index");
        server.on("/v1_goods_detail/index", request -> {
            JSONObject data = (JSONObject) detail.handle(request);
            // Every detail reply now says suit_type 3, whatever goods it is for.
            data.put("suit_type", 3);
            return data;
        });
        // A saved address gives the goods page the delivery region that buying needs.
        LocalBackend.addAddress(server, "13800002602");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderCarriesTheChosenSampleCode() throws Exception {
        GoodsDetailActivity activity = openPackage();
        GoodsDetailBottomFragment bottom = (GoodsDetailBottomFragment) activity.bottomFragment;
        // Waits until the picker holds its stockForm before buy now is clicked.
        waitFor(() -> bottom.skuPickDialog.stockForm != null);
        bottom.buyNowLayout.performClick();
        // The picker's bottom part must be the normal kind, with its buy view inflated, before it
        // can be clicked.
        waitFor(() -> bottom.skuPickDialog.bottomFragment instanceof SkuPickerNormalBottomFragment
                && ((SkuPickerNormalBottomFragment) bottom.skuPickDialog.bottomFragment).buyLayout != null);
        ((SkuPickerNormalBottomFragment) bottom.skuPickDialog.bottomFragment).buyLayout.performClick();
        waitFor(() -> dialog(activity, CustomizeListDialogFragment.class) != null);
        CustomizeListDialogFragment users = dialog(activity, CustomizeListDialogFragment.class);
        // Two people with a report are offered.
        assertEquals(2, users.userList.size());

        ListView list = users.getView().findViewById(R.id.mListView);
        // Position 1 is the second person, whose sample code is S1003.
        list.performItemClick(null, 1, 1);
        Intent confirm = next(OrderConfirmActivity.class);
        assertEquals("S1003", confirm.getStringExtra("sample_code"));

        // The confirm page makes the order with that sample code.
        JSONObject[] posted = new JSONObject[1];
        // Wrapped before the confirm page is built so that page's request is captured; the wrapper
        // records the body and still returns the normal reply.
        BackendServer.Handler addOrder = server.handlers.get("/v1_order_index/addOrder");
        server.on("/v1_order_index/addOrder", request -> {
            posted[0] = request.body;
            return addOrder.handle(request);
        });
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // Submitting waits for a valid address, which the address saved in setUp provides once it
        // has loaded.
        waitFor(() -> order.addressValid);
        order.submitButton.performClick();
        waitFor(() -> dialog(order, ConfirmAddressDialog.class) != null);
        // The confirm listener is called directly rather than through the dialog's button.
        dialog(order, ConfirmAddressDialog.class).confirmListener.onConfirm();
        waitFor(() -> posted[0] != null);
        assertEquals("S1003", posted[0].getString("sample_code"));
        // In the posted body, suit_type is the number 3.
        assertEquals(3, posted[0].getIntValue("suit_type"));
    }

    @Test
    public void withoutReportsTheNewUserPackageIsOffered() throws Exception {
        // An empty object as the reply means there are no report users; openPackage still waits
        // for reportUsers to be non-null, so this reply has to leave it set.
        server.on("/v1_customize_index/reportUserList", request -> new JSONObject());
        GoodsDetailActivity activity = openPackage();
        ((GoodsDetailBottomFragment) activity.bottomFragment).buyNowLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        dialog(activity, NewUserSuitDialogFragment.class).getView().findViewById(R.id.dialog_confirm_text).performClick();
        // Accepting replaces the current goods page: this page finishes, and a new goods page
        // starts for spu 15867.
        assertTrue(activity.isFinishing());
        assertEquals(15867L, next(GoodsDetailActivity.class).getLongExtra("spu_id", 0));
    }

    /** The package as the nutrition package page opens it, once its report users are known. */
    private static GoodsDetailActivity openPackage() throws InterruptedException {
        // Starts the goods page as a suit with type 3, as the nutrition package page would.
        GoodsDetailActivity.navigateToSuitDetail(5, "3");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, next(GoodsDetailActivity.class)).setup().get();
        // The && chain short-circuits, so the casts run only once bottomFragment has that type.
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && ((GoodsDetailBottomFragment) activity.bottomFragment).buyNowLayout != null
                && ((GoodsDetailBottomFragment) activity.bottomFragment).userInfo.reportUsers != null);
        return activity;
    }

    /**
     * Returns the first added fragment of the type, or null when there is none.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Waits with peek, which leaves the intent queued, then consumes it with get and checks its
     * target class.
     */
    private static Intent next(Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Polls in 20 ms steps for up to 20 s, idling the main looper; the final assert fails the test
     * on timeout.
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
