/*
 * Covers editing and then deleting an address reached from the address list, against a local
 * backend. setUp re-initialises ARouter, logs in and adds one address through the add endpoint.
 * openEdit lays out the list so row 0 exists, presses its edit button, polls for the
 * start-for-result the list records, and builds the edit screen from that intent. The edit
 * screen's result is handed back to the list by hand with receiveResult, since the two activities
 * are built separately.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui.MyAddressActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import myaddress.ui.MyAddressAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An address from the list is edited (/v1_user_address/save), the list shows the change, and the
 * edit screen's delete removes it (/v1_user_address/delete).
 */
@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138075");
        // The store record the endpoints write to; later polls read its addresses.
        user = server.store.userFor("13800138075");
        JSONObject form = new JSONObject();
        form.put("name", "李四");
        form.put("mobile", "13800138075");
        form.put("address", "建国路1号");
        form.put("province_id", 110000);
        form.put("city_id", 110100);
        form.put("district_id", 110105);
        // setUp fails unless the add endpoint answers code 0, so the list starts with exactly this
        // one address.
        assertEquals(0, LocalBackend.post(server, "/v1_user_address/add", form).getIntValue("code"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EditAddressActivity openEdit(MyAddressActivity list) throws InterruptedException {
        // Measured and laid out by hand, 1080 wide and up to 4000 high, so that row 0 is bound and
        // has a view holder.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.recyclerView.layout(0, 0, 1080, 4000);
        ((MyAddressAdapter.AddressViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).editButton.performClick();
        ShadowActivity.IntentForResult request = null;
        // Up to 20 s of sleeping and idling the main looper until the list records an activity
        // started for a result.
        for (long end = System.currentTimeMillis() + 20_000; request == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(list).getNextStartedActivityForResult();
        }
        // The edit screen has to be started with request code 10000; a null request here means
        // nothing was started in time.
        assertEquals(10000, request.requestCode);
        // Built from the recorded intent, so the edit screen gets the address extras the list
        // sent.
        return Robolectric.buildActivity(EditAddressActivity.class, request.intent).setup().get();
    }

    @Test
    public void addressIsEditedThenDeleted() throws InterruptedException {
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // The adapter is created when the addresses load, so it is checked for null before being
        // counted.
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);

        EditAddressActivity edit = openEdit(list);
        assertEquals("李四", edit.nameInput.getEditTextContent());
        // getInputNum gives the input's text field; the loaded name is replaced before submitting.
        edit.nameInput.getInputNum().setText("王五");
        edit.submitView.performClick();
        // Done when the edit screen is finishing and the store holds the new name.
        waitFor(() -> edit.isFinishing() && "王五".equals(user.addresses.getJSONObject(0).getString("name")));
        // Passes the edit screen's result code and data to the list as the result of its earlier
        // start for that class, so the list reloads as it would on return.
        shadowOf(list).receiveResult(new Intent(list, EditAddressActivity.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        waitFor(() -> list.adapter.getItemCount() == 1 && "王五".equals(list.adapter.addressList.get(0).getName()));

        EditAddressActivity delete = openEdit(list);
        // The title confirms that the second edit screen opened in modify mode, whose right icon
        // deletes.
        assertEquals(edit.getString(R.string.modify_address), ((android.widget.TextView) delete.findViewById(
                R.id.common_title_bar_normal_label)).getText().toString());
        delete.findViewById(R.id.common_title_bar_normal_right_icon).performClick();
        // Idling commits the confirm dialog so it is among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (Fragment fragment : delete.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                confirm = (DialogFragment) fragment;
            }
        }
        android.widget.TextView deleting = confirm.getDialog().findViewById(R.id.tv_dialog_cancel);
        // The dialog's cancel-side button carries the delete label, so pressing it confirms
        // deleting.
        assertEquals(delete.getString(R.string.delete_address_hint), deleting.getText().toString());
        deleting.performClick();
        // Deletion is complete once the screen is finishing and the store has no addresses left.
        waitFor(() -> delete.isFinishing() && user.addresses.isEmpty());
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
