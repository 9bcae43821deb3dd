/*
 * Adds an address from an empty list on a fixed 360x640dp screen and checks the list shows it, and
 * checks that the region picker keeps the tapped district when it is confirmed early. The first
 * test walks the edit form: it checks the lower fields are on screen, fills consignee and phone,
 * picks province, city and district as each list arrives from the backend, and then submits twice.
 * The first submit, with a ten-digit phone, must leave the store empty; the second, with eleven
 * digits, saves. The result is handed back to the list by hand, which then reloads.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui.EditAddressActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An address added on the edit screen (consignee, phone, region from the picker, detail) shows in
 * the address list; a wrong phone is refused before anything is sent. On a 360x640dp screen the
 * form's fields after its InputEditTextViews (region, detail, default, submit) show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAddressActivityTest {
    /**
     * Started in setUp with a freshly logged-in user who has no addresses, and stopped in
     * tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800002222");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addedAddressShowsInTheList() throws InterruptedException {
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // isEmpty turns true once the empty reply is shown.
        waitFor(() -> list.isEmpty);

        list.editView.performClick();
        // The edit screen's start is already queued after the click, so no wait is needed.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, request.intent).setup().get();
        // Idling runs posted work before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect is true only when part of the view is on screen.
        for (View field : new View[]{edit.regionSelectView, edit.detailAddressInput, edit.defaultCheckBox, edit.submitView}) {
            assertTrue(field.getGlobalVisibleRect(new Rect()));
        }

        edit.nameInput.getInputNum().setText("张三");
        // Ten digits on purpose; the first submit below must refuse them.
        edit.mobileInput.getInputNum().setText("1380000222");
        edit.detailAddressInput.setText("科技园1号");
        edit.regionSelectView.container.performClick();
        AddressPickerDialogFragment picker = edit.addressPickerDialog;
        waitFor(() -> picker.provinceList != null && !picker.provinceList.isEmpty());
        // Position 1 of the provinces, then 1 of the cities and 0 of the districts, gives the
        // region asserted below.
        picker.listView.performItemClick(null, 1, 0);
        // tabIndex moves to 1 once the cities have arrived.
        waitFor(() -> picker.cityList != null && !picker.cityList.isEmpty() && picker.tabIndex == 1);
        picker.listView.performItemClick(null, 1, 0);
        waitFor(() -> picker.districtList != null && !picker.districtList.isEmpty() && picker.tabIndex == 2);
        picker.listView.performItemClick(null, 0, 0);
        // the district has no streets: the reply marks it chosen
        waitFor(() -> picker.districtAdapter.getSelectedPosition() == 0);
        // Idling lets the confirm write the region into the form.
        picker.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The region text ends with a space after the district.
        assertEquals("广东省 深圳市 南山区 ", edit.regionSelectView.rightText.getText().toString());

        // ten digits: refused on the screen, nothing is sent
        edit.submitView.performClick();
        assertFalse(edit.isFinishing());
        assertEquals(0, server.store.userFor("13800002222").addresses.size());

        edit.mobileInput.getInputNum().setText("13800002222");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the fast-click guard
        edit.submitView.performClick();
        // The screen closes only after the save reply.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The list gets RESULT_OK with an empty Intent, which is enough for it to reload from the
        // backend.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> list.addresses.size() == 1);
        assertEquals("张三", list.addresses.get(0).getName());
        // 1, although the default box was never tapped.
        assertEquals(1, list.addresses.get(0).getIsDefault());
        // refreshLayout is shown again once the list has a row.
        assertEquals(View.VISIBLE, list.refreshLayout.getVisibility());
    }

    @Test
    public void districtConfirmedBeforeItsStreetsLoadIsTheOneTapped() throws InterruptedException {
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        list.editView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        edit.regionSelectView.container.performClick();
        AddressPickerDialogFragment picker = edit.addressPickerDialog;
        waitFor(() -> picker.provinceList != null && !picker.provinceList.isEmpty());
        picker.listView.performItemClick(null, 0, 0);
        waitFor(() -> picker.cityList != null && !picker.cityList.isEmpty() && picker.tabIndex == 1);
        picker.listView.performItemClick(null, 0, 0);
        waitFor(() -> picker.districtList != null && !picker.districtList.isEmpty() && picker.tabIndex == 2);
        // Position 1 of the districts; confirm follows with no wait in between.
        picker.listView.performItemClick(null, 1, 0);
        picker.confirmButton.performClick();
        // Position 0 of the provinces and of the cities, then 1 of the districts, give this text,
        // again with a trailing space.
        assertEquals("北京市 北京市 海淀区 ", edit.regionSelectView.rightText.getText().toString());
    }

    /**
     * Same polling as the other tests: every 20 ms for up to 20 s, idling the main looper, then
     * one final check.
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
