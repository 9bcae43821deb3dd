/*
 * Robolectric tests that drive the group-buy screens against a local backend server. Before each
 * test, setUp resets ARouter's init flag and starts a fresh server, then has user 13800000052 open
 * a group, whose returned group_id becomes applyId. Screens are reached by ARouter navigation: the
 * test reads the started Intent from the shadow application and builds the activity itself with
 * Robolectric. Network answers arrive later, so waitFor and waitForPanel idle the main looper
 * until a condition holds or 20 seconds pass. Orders are placed either directly through the server
 * (groupOrder, member) or through the confirm page's UI (confirmJoin, submit).
 */
package com.telrozo.hanwei.business.weldelix.detail.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.ui.ConfirmAddressDialog;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.business.weldelix.mine.ui.CheckGroupOrderActivity;
import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixActivity;
import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixFragment;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.common.welritor.ui.WelriTorFragment;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My group buys: a group-buying order opens a group that the user's list shows while it fills;
 * its detail tells the creator how many are missing, and once another user's order fills it the
 * group has succeeded. A member's order through the confirm page is stored at the total the page
 * showed: the group price less the coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeldeLixDetailActivityTest {

    /**
     * A fresh server per test, started in setUp and stopped in tearDown; tests read its store and
     * swap its handlers.
     */
    private BackendServer server;
    /**
     * The group every detail and confirm page opens: the group opened in setUp for activity 21,
     * unless a test replaces it as aMemberInvitesWithThePoster does.
     */
    private int applyId;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        // The field is read by name and made accessible; setBoolean with a null target works
        // because it is static.
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        // ARouter is initialised with this test's application, so navigation starts activities
        // where getNextStartedActivity can see them.
        ARouter.init(RuntimeEnvironment.getApplication());
        // The server must be up before groupOrder posts to it on the next line.
        server = LocalBackend.start();
        // A join id of 0 opens a new group, and the answer's data.group_id is that group's id.
        applyId = groupOrder("13800000052", 0).getJSONObject("data").getIntValue("group_id");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next setUp start its own server from an empty store.
        server.stop();
    }

    @Test
    public void myOpenGroupIsListedAndMissesOne() throws Exception {
        ARouter.getInstance().build("/view/myWeldeLix").navigation();
        // Navigation only records the start; the activity is then built from that Intent so the
        // test holds the instance.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyWeldeLixActivity mine = Robolectric.buildActivity(MyWeldeLixActivity.class, intent).setup().get();
        // The first fragment the manager holds is taken as the list of filling groups.
        MyWeldeLixFragment filling = (MyWeldeLixFragment) mine.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> filling.listItems.size() == 1);
        assertEquals(applyId, filling.listItems.get(0).getApplyId());
        assertEquals("拼团中", filling.listItems.get(0).getStatusName());
        RecyclerView rows = filling.recyclerView;
        // Both specs 0 mean UNSPECIFIED; without measure and layout the RecyclerView binds no
        // rows, and findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The creator's order of two.
        assertEquals("Buy group qty: 2", ((TextView) row.findViewById(R.id.quantityView)).getText().toString());
        row.findViewById(R.id.actionButton).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The action button of a filling group opens the group's order check page.
        assertEquals(CheckGroupOrderActivity.class.getName(), order.getComponent().getClassName());
        CheckGroupOrderActivity groupOrder = Robolectric.buildActivity(CheckGroupOrderActivity.class, order).setup().get();
        waitFor(() -> groupOrder.detailBean != null);
        assertEquals("拼团中", groupOrder.statusText.getText().toString());
        // Only the creator has joined so far, so there is one group user.
        assertEquals(1, groupOrder.adapter.groupUsers.size());
        // The join time reads as the date-time the row shows.
        assertTrue(groupOrder.adapter.groupUsers.get(0).getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        MyWeldeLixDetailActivity detail = openDetail();
        waitFor(() -> detail.detailBean != null);
        assertEquals(View.VISIBLE, detail.creatorLayout.getVisibility());
        // Groups of activity 21 take two people and only the creator is in: 2 − 1 = 1 missing.
        assertEquals("1", detail.remainingCountView.getText().toString());
        // Its button opens the invitation, as the member's does.
        assertEquals(detail.getString(R.string.invite_friend), detail.rightButton.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSecondMemberFillsTheGroup() throws Exception {
        // Five at the group price 19.90 reach the 满99减10 coupon, which the page takes off.
        Store.User second = member("13800000053");
        OrderConfirmActivity order = confirmJoin(5);
        // The total is read only once the coupon discount has come back, or it would still show
        // the undiscounted sum.
        waitFor(() -> order.addressValid && order.orderConfirmBean != null && !order.orderConfirmBean.getCouponDiscount().isEmpty());
        // 5 × 19.90 = 99.50 in the first pay detail row.
        assertEquals("¥99.50", order.payDetailAdapter.items.get(0).getValue());
        String shown = order.totalPayView.getText().toString();
        // 99.50 − 10 from the coupon = 89.50.
        assertEquals("89.50元", shown);
        submit(order);
        // orderNo is set only after the submitted order has been accepted.
        waitFor(() -> order.orderNo != null);
        // The stored total_pay plus the unit must equal the text the page showed, so the page and
        // the order agree.
        assertEquals(shown, second.orders.getJSONObject(0).getString("total_pay") + "元");

        MyWeldeLixDetailActivity detail = openDetail();
        waitFor(() -> detail.detailBean != null);
        // Status 2 goes with the success tip checked below.
        assertEquals(2, detail.detailBean.getStatus());
        // The creator plus the second member.
        assertEquals(2, detail.detailBean.getGroupUsers().size());
        assertEquals(detail.getString(R.string.spell_group_success_tip), detail.statusText.getText().toString());
        // Once the recommendations have come, the group's own goods and member count still show first, on the screen.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fl_recommend) instanceof WelriTorFragment
                && !((WelriTorFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_recommend)).suitList.isEmpty());
        // getGlobalVisibleRect returns true only if some part of the view is on screen.
        assertTrue(detail.goodsNameView.getGlobalVisibleRect(new Rect()));
        assertTrue(detail.groupCountView.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void joiningTheFullGroupIsRefused() throws Exception {
        // A second user joins setUp's group, filling its two places.
        groupOrder("13800000053", applyId);
        Store.User late = member("13800000054");
        // Without coupons the confirm page reads no coupon match (with one it reads it before asking).
        late.coupons.clear();
        OrderConfirmActivity order = confirmJoin(1);
        waitFor(() -> order.addressValid);
        submit(order);
        waitFor(() -> order.commonToast != null);
        assertEquals("该团已满员", order.commonToast.textView.getText().toString());
        // The refusal stores no order for the late user.
        assertEquals(0, late.orders.size());
    }

    @Test
    public void aMemberInvitesWithThePoster() throws Exception {
        // Activity 22 groups three people: after the creator and one member it still fills.
        applyId = groupOrder("13800000055", 22, 501, 0).getJSONObject("data").getIntValue("group_id");
        // Code 0 is the answer for a successful join.
        assertEquals(0, groupOrder("13800000056", 22, 501, applyId).getIntValue("code"));

        MyWeldeLixDetailActivity detail = openDetail();
        waitFor(() -> detail.detailBean != null);
        // With one place still open, the right button invites.
        assertEquals(detail.getString(R.string.invite_friend), detail.rightButton.getText().toString());
        detail.rightButton.performClick();
        // Any shown panel will do here.
        ShareDialogFragment panel = waitForPanel(detail, p -> p != null);
        // The image URL is the assertion message, so a failure shows what it held.
        assertTrue(panel.shareLauncher.content.imageUrl, panel.shareLauncher.content.imageUrl.contains("apply_id=" + applyId));

        // The poster entry (264) draws the group's poster and offers it as an image.
        RecyclerView items = panel.itemRecyclerView;
        // Width exactly 1080 and height unspecified, so every share entry is measured and laid out
        // in one row block.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        ShareDialogFragment.ShareAdapter.ItemViewHolder poster =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(1);
        // Entry position 1 is taken as the poster, and tag 264 confirms it.
        assertEquals(264, poster.iconFont.getTag());
        poster.root.performClick();
        // The poster is drawn later, so this waits for a panel whose content already has an image.
        ShareDialogFragment image = waitForPanel(detail, p -> p != null && p.shareLauncher.content.image != null);
        assertTrue(image.shareLauncher.content.image.getWidth() > 0);
    }

    @Test
    public void aRecreatedDetailShowsOneRecommendation() throws Exception {
        // A member above level two is offered the recommended goods; a recreated screen (say after a
        // system setting changed) binds the kept detail and then the reloaded one.
        server.store.usersByPhone.get("13800000052").level = 3;
        // Counts the show requests while the original handler still builds the answer, so the
        // responses stay the same.
        AtomicInteger shown = new AtomicInteger();
        BackendServer.Handler show = server.handlers.get("/v1_activity_groupBuying/show");
        server.on("/v1_activity_groupBuying/show", request -> {
            Object answer = show.handle(request);
            shown.incrementAndGet();
            return answer;
        });
        ARouter.getInstance().build("/view/myWeldeLixDetail").withInt("applyId", applyId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept so the activity can be recreated through it.
        ActivityController<MyWeldeLixDetailActivity> controller = Robolectric.buildActivity(MyWeldeLixDetailActivity.class, intent).setup();
        waitFor(() -> controller.get().detailBean != null);
        // recreate destroys and rebuilds the activity; controller.get() then returns the new
        // instance.
        controller.recreate();
        MyWeldeLixDetailActivity detail = controller.get();
        // Two shows: one for the first screen, one for the recreated one.
        waitFor(() -> shown.get() == 2 && detail.detailBean != null);
        // Idling 500 ms lets any delayed fragment work run before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // More than one fragment in fl_recommend would mean the recommendation was added once per
        // bind.
        long recommendations = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_recommend).count();
        assertEquals(1, recommendations);
        // At level 3 the slot holds the goods recommendation, not the WelriTorFragment of the
        // member test.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fl_recommend) instanceof GoodsRecommendFragment);
    }

    /** Waits until done holds for the newest share panel on show; the poster is drawn after a delay. */
    private static ShareDialogFragment waitForPanel(MyWeldeLixDetailActivity activity, Predicate<ShareDialogFragment> done)
            throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            ShareDialogFragment panel = null;
            // The loop keeps the last match, which is the panel added most recently that has a
            // view.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    panel = (ShareDialogFragment) fragment;
                }
            }
            // done receives null while no panel is shown, so each predicate must handle null.
            if (done.test(panel)) {
                return panel;
            }
            // Fails the test once 20 seconds have passed without done holding.
            assertTrue(System.currentTimeMillis() < deadline);
            // Advancing the looper clock 20 ms runs delayed posts, such as the poster drawing; the
            // sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private MyWeldeLixDetailActivity openDetail() {
        ARouter.getInstance().build("/view/myWeldeLixDetail").withInt("applyId", applyId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MyWeldeLixDetailActivity.class, intent).setup().get();
    }

    /** The confirm page of qty towels of group buy 21 that join the group applyId. */
    private OrderConfirmActivity confirmJoin(int qty) {
        // Activity 21 and sku 301 match groupOrder's defaults, so the member joins the same kind
        // of group as the creator.
        ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 2).withLong("sku_id", 301).withInt("qty", qty)
                .withString("activity_type", "group_buying").withLong("activity_id", 21).withLong("apply_id", applyId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    /** Submits the page and confirms its address. */
    private static void submit(OrderConfirmActivity order) throws InterruptedException {
        order.submitButton.performClick();
        // A one-slot array lets the lambda store the dialog it finds.
        ConfirmAddressDialog[] dialog = new ConfirmAddressDialog[1];
        waitFor(() -> (dialog[0] = (ConfirmAddressDialog) order.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmAddressDialog).findFirst().orElse(null)) != null);
        // The confirm listener is called directly instead of clicking the dialog's button.
        dialog[0].confirmListener.onConfirm();
    }

    private JSONObject groupOrder(String phone, int joinApplyId) throws IOException {
        // Activity 21 with sku 301, as in setUp.
        return groupOrder(phone, 21, 301, joinApplyId);
    }

    /** Logs phone in and buys two of skuId of group-buy activity activityId, joining group applyId if not 0. */
    private JSONObject groupOrder(String phone, int activityId, int skuId, int joinApplyId) throws IOException {
        member(phone);
        JSONObject activity = new JSONObject();
        activity.put("activity_type", "group_buying");
        activity.put("activity_id", activityId);
        // 0 opens a new group; any other value joins that group.
        activity.put("apply_id", joinApplyId);
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", skuId);
        // Every group order is for two, which is why the list row reads qty 2.
        form.put("qty", 2);
        form.put("activity", activity);
        return LocalBackend.post(server, "/v1_order_index/addOrder", form);
    }

    /** Logs phone in with a saved address. */
    private Store.User member(String phone) throws IOException {
        LocalBackend.login(server, phone);
        // The lookup relies on login having put the user into the store.
        Store.User user = server.store.usersByPhone.get(phone);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", phone);
        address.put("full_address", "北京市朝阳区建国路1号");
        // The default flag lets the confirm page pick this address.
        address.put("is_default", 1);
        user.addresses.add(address);
        return user;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // The condition is checked first, so a condition that already holds returns without
        // idling.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition still false at the deadline fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
