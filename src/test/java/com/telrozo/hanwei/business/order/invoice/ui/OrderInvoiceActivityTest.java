/*
 * Tests the e-invoice flow for a paid order against a local backend: the apply form rejects a
 * short phone number and then submits a company invoice, and the view screen shows it and resends
 * it to a second email. setUp creates and pays one order, and the test drives both activities
 * through the router and checks the backend store's JSON directly. Helpers find the email dialog,
 * take the next started intent and poll with a deadline.
 */
package com.telrozo.hanwei.business.order.invoice.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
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
import backend.CartEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-invoice of a paid order: the form refuses a wrong field and applies with right ones; the
 * issued invoice shows and is sent again to another address.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceActivityTest {

    private static final String PHONE = "13800000032";
    private BackendServer server;
    private Store.User user;
    private String ono;

    @Before
    public void setUp() throws Exception {
        // Resets ARouter's static init flag so init binds to this test's application.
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
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 1);
        form.put("pay_type", 13);
        // The form posts a one-item order through the order endpoint; the order number comes back
        // under data and is then marked paid, since the invoice is requested for a paid order.
        ono = LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
        CartEndpoints.markPaid(server, user, ono);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appliesForACompanyInvoiceAndSendsItAgain() throws InterruptedException {
        // The same order number is passed as both order_osl_seq and order_ono, and the goods price
        // is read from the stored order's total_pay.
        ARouter.getInstance().build("/view/OrderInvoice").withString("order_osl_seq", ono).withString("order_ono", ono)
                .withString("order_goods_price", user.orders.getJSONObject(0).getString("total_pay")).navigation();
        OrderInvoiceActivity apply = Robolectric.buildActivity(OrderInvoiceActivity.class, nextStarted()).setup().get();
        apply.typeGroup.check(R.id.invoice_type_company);
        apply.titleInput.setText("杭州某某科技有限公司");
        apply.taxNumberInput.setText("91330100MA2XXXXX1X");
        apply.addressInput.setText("杭州市文一西路1号");
        // A seven-digit phone number is the one invalid field; the title, tax number, address and
        // email are all filled with acceptable values.
        apply.phoneInput.setText("1380000");
        apply.emailInput.setText("tax@example.com");
        apply.submitButton.performClick();
        // The refusal shows the wrong-phone message in the activity's toast view, and the store
        // must still have no invoice key on the order.
        assertEquals(apply.getString(R.string.order_invoice_please_enter_right_phone_number), apply.commonToast.textView.getText().toString());
        assertFalse(user.orders.getJSONObject(0).containsKey("invoice"));

        apply.phoneInput.setText(PHONE);
        apply.submitButton.performClick();
        // After a successful submission the activity finishes itself, which is the signal that the
        // request went through.
        waitFor(apply::isFinishing);
        // invoice is the live object in the backend store, so the later poll on sent_to sees the
        // resend without reading it again.
        JSONObject invoice = user.orders.getJSONObject(0).getJSONObject("invoice");
        assertEquals("91330100MA2XXXXX1X", invoice.getString("vat_number"));
        // Choosing the company radio button is stored as invoice_type 2.
        assertEquals(2, invoice.getIntValue("invoice_type"));

        ARouter.getInstance().build("/view/OrderViewInvoice").withString("order_osl_seq", ono).withString("order_ono", ono).navigation();
        OrderViewInvoiceActivity view = Robolectric.buildActivity(OrderViewInvoiceActivity.class, nextStarted()).setup().get();
        // The view screen loads the invoice asynchronously, and its fields are filled only after
        // invoice is set.
        waitFor(() -> view.invoice != null);
        assertEquals("杭州某某科技有限公司", view.titleText.getText().toString());
        assertEquals("单位", view.typeText.getText().toString());

        view.resendButton.performClick();
        waitFor(() -> emailDialog(view) != null && emailDialog(view).emailInput != null);
        emailDialog(view).emailInput.setText("finance@example.com");
        emailDialog(view).getView().findViewById(R.id.invoice_email_confirm).performClick();
        // The resend appends to sent_to, so the original address stays at index 0 and the new one
        // lands at index 1.
        waitFor(() -> invoice.getJSONArray("sent_to").size() == 2);
        assertEquals("finance@example.com", invoice.getJSONArray("sent_to").getString(1));
        waitFor(() -> view.commonToast != null && view.getString(R.string.order_invoice_resend_success).equals(view.commonToast.textView.getText().toString()));
    }

    /**
     * First top-level fragment of the view activity that is an OrderInvoiceEmailFragment, or null
     * while none has been added.
     */
    private static OrderInvoiceEmailFragment emailDialog(OrderViewInvoiceActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderInvoiceEmailFragment) {
                return (OrderInvoiceEmailFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Waits until the router's start is recorded, then takes that intent off the shadow's queue,
     * so each call returns a different activity start.
     */
    private static Intent nextStarted() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Polls every 20 ms, idling the main looper between checks, for up to 20 seconds; the final
     * assert turns a timeout into a test failure.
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
