package com.telrozo.hanwei.business.weldelix.detail.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.weldelix.mine.ui.CheckGroupOrderActivity;
import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixActivity;
import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixFragment;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My group buys: a group-buying order opens a group that the user's list shows while it fills;
 * its detail tells the creator how many are missing, and once another user's order fills it the
 * group has succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeldeLixDetailActivityTest {

    private BackendServer server;
    private int applyId;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        applyId = groupOrder("13800000052", 0).getJSONObject("data").getIntValue("group_id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myOpenGroupIsListedAndMissesOne() throws Exception {
        ARouter.getInstance().build("/view/myWeldeLix").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyWeldeLixActivity mine = Robolectric.buildActivity(MyWeldeLixActivity.class, intent).setup().get();
        MyWeldeLixFragment filling = (MyWeldeLixFragment) mine.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> filling.listItems.size() == 1);
        assertEquals(applyId, filling.listItems.get(0).getApplyId());
        assertEquals("拼团中", filling.listItems.get(0).getStatusName());
        RecyclerView rows = filling.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionButton).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckGroupOrderActivity.class.getName(), order.getComponent().getClassName());

        MyWeldeLixDetailActivity detail = openDetail();
        waitFor(() -> detail.detailBean != null);
        assertEquals(View.VISIBLE, detail.creatorLayout.getVisibility());
        assertEquals("1", detail.remainingCountView.getText().toString());
    }

    @Test
    public void aSecondMemberFillsTheGroup() throws Exception {
        JSONObject reply = groupOrder("13800000053", applyId);
        assertEquals(0, reply.getIntValue("code"));
        assertEquals(1990, reply.getJSONObject("data").getIntValue("total_pay"));
        // The group is full now: a third order for it is refused.
        assertEquals(1, groupOrder("13800000054", applyId).getIntValue("code"));

        MyWeldeLixDetailActivity detail = openDetail();
        waitFor(() -> detail.detailBean != null);
        assertEquals(2, detail.detailBean.getStatus());
        assertEquals(2, detail.detailBean.getGroupUsers().size());
        assertEquals(detail.getString(R.string.spell_group_success_tip), detail.statusText.getText().toString());
    }

    private MyWeldeLixDetailActivity openDetail() {
        ARouter.getInstance().build("/view/myWeldeLixDetail").withInt("applyId", applyId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MyWeldeLixDetailActivity.class, intent).setup().get();
    }

    /** Logs phone in and buys the towel of group-buy activity 21, joining group applyId if not 0. */
    private JSONObject groupOrder(String phone, int joinApplyId) throws IOException {
        LocalBackend.login(server, phone);
        Store.User user = server.store.usersByPhone.get(phone);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", phone);
        address.put("full_address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        JSONObject activity = new JSONObject();
        activity.put("activity_type", "group_buying");
        activity.put("activity_id", 21);
        activity.put("apply_id", joinApplyId);
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 301);
        form.put("qty", 1);
        form.put("activity", activity);
        return LocalBackend.post(server, "/v1_order_index/addOrder", form);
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
