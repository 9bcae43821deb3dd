/*
 * Drives the coupon screens under Robolectric against a local backend that each test starts and
 * logs into, so every test begins from a fresh store for the same user. Tests find list tabs by
 * tabType through tab() and dialogs through shown(), then advance the main looper with waitFor
 * until a condition on the lists, views or store holds. Gift tests first call becomeLevelFour.
 * They then tap a row's give tag, answer the member-id dialog with 20001 and confirm. Some tests
 * recreate the activity partway through to check that the open dialog comes back. Outcomes are
 * checked both in the fragments' coupon lists and in the store's coupon arrays of the giver and
 * the receiver.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.usercenter.coupon.adapter.CouponListAdapter;
import app.usercenter.coupon.adapter.CouponUsageClickListener;
import backend.BackendServer;
import backend.Store;
import user.data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons: opening marks the coupons read, the "available" tab lists the user's coupons, and a
 * coupon taken in the collection centre moves to its received list and to the available tab. A
 * level-4 member gives a giveable coupon by touches: an unknown member id is refused, a known one
 * is shown and confirmed, the coupon moves to that member, and on the given tab its usage shows
 * the receiver and keeps the giver's remark; a refused gift or remark is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so store changes made by one test never reach the
     * next.
     */
    private BackendServer server;
    /**
     * The store's record of the logged-in user; tests read its coupons and set its level directly,
     * and the refused-gift test depends on the server reading that level on the next request.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Login comes before any activity is built, and userFor is looked up with the same phone
        // number.
        LocalBackend.login(server, "13800005555");
        user = server.store.userFor("13800005555");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next setUp start its own server.
        server.stop();
    }

    @Test
    public void couponsAreListedAndOneIsTakenInTheCentre() throws InterruptedException {
        // With no status extra, the activity opens on its default tab; setup() takes it through
        // create, start and resume.
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        CouponCollectionCenterFragment centre = null;
        MyCouponListFragment available = null;
        // Picks out the collection centre and the tab whose tabType is 1, the available list
        // asserted on below.
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponCollectionCenterFragment) {
                centre = (CouponCollectionCenterFragment) fragment;
            } else if (fragment instanceof MyCouponListFragment && ((MyCouponListFragment) fragment).tabType == 1) {
                available = (MyCouponListFragment) fragment;
            }
        }
        // Effectively-final copies, because the lambdas passed to waitFor can only capture such
        // locals.
        CouponCollectionCenterFragment centreTab = centre;
        MyCouponListFragment availableTab = available;
        // Both lists start with two seeded coupons. is_read of 1 on the user's first stored coupon
        // shows that opening the screen marked it read.
        waitFor(() -> centreTab.couponList.size() == 2 && availableTab.couponList.size() == 2
                && user.coupons.getJSONObject(0).getIntValue("is_read") == 1);
        assertEquals("新人满99减10", availableTab.couponList.get(0).getCouponName());

        // Nothing draws frames here, so the list is measured and laid out by hand at 1080 px wide.
        // Without this, findViewHolderForAdapterPosition(0) returns null and there is no button to
        // click.
        centreTab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        centreTab.recyclerView.layout(0, 0, 1080, 4000);
        centreTab.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.coupon_center_receive).performClick();
        // The centre keeps both entries, and the one at index 1 is now received, while the
        // available tab grows from 2 to 3.
        waitFor(() -> centreTab.couponList.size() == 2 && centreTab.couponList.get(1).isReceive()
                && availableTab.couponList.size() == 3);
        assertEquals(3, user.coupons.size());

        // A row that showed the taken coupon, reused for the one still offered, offers it again.
        RecyclerView.ViewHolder row = centreTab.adapter.onCreateViewHolder(centreTab.recyclerView, 0);
        // Binding the received entry and then the offered one to the same holder checks that the
        // button's visibility is set on each bind. If a bind only ever hid it, the button would
        // stay hidden here.
        centreTab.adapter.onBindViewHolder(row, 1);
        centreTab.adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.coupon_center_receive).getVisibility());
    }

    @Test
    public void anEmptyCentreShowsItsListOnceCouponsCome() throws InterruptedException {
        // put returns the seeded centre batches it replaces, which are kept so they can be
        // restored after the empty state shows.
        Object batches = server.store.seed.put("coupon_center", new JSONArray());
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        CouponCollectionCenterFragment centre = null;
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            // Keeps the last CouponCollectionCenterFragment found; centre stays null if there is
            // none.
            centre = fragment instanceof CouponCollectionCenterFragment ? (CouponCollectionCenterFragment) fragment : centre;
        }
        CouponCollectionCenterFragment centreTab = centre;
        waitFor(() -> centreTab.emptyView.getVisibility() == View.VISIBLE);
        server.store.seed.put("coupon_center", batches);
        // The static reload is run on the same fragment, so the empty view has to be hidden by the
        // reload itself rather than by a new screen.
        CouponCollectionCenterFragment.reloadCouponCenter(centreTab);
        waitFor(() -> centreTab.couponList.size() == 2);
        assertEquals(View.GONE, centreTab.emptyView.getVisibility());
    }

    @Test
    public void levelFourMemberGivesACouponToAnotherMember() throws InterruptedException {
        becomeLevelFour();
        // status 1 is passed in the intent here and in the other gift flows that start from the
        // available tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("status", 1);
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup().get();
        MyCouponListFragment availableTab = tab(coupons, 1);
        MyCouponListFragment givenTab = tab(coupons, 4);
        // The row must be laid out, not just loaded, before its view holder and give tag can be
        // fetched.
        waitFor(() -> availableTab.couponList.size() == 2 && availableTab.recyclerView.getChildCount() > 0);

        // The giveable coupon (新人满99减10) is the first row.
        String seq = availableTab.couponList.get(0).getMyCouponSeq();
        Finger.tap(((CouponListAdapter.CouponViewHolder) availableTab.recyclerView.findViewHolderForAdapterPosition(0)).giveTag);
        waitFor(() -> shown(availableTab, CouponInformationDialog.class) != null);
        CouponInformationDialog ask = shown(availableTab, CouponInformationDialog.class);
        TextView error = ask.getView().findViewById(R.id.tv_error);
        // 99999 is an unknown member id. The server's refusal text appears in tv_error and the
        // same dialog stays open for another try.
        ask.codeInput.setText("99999");
        Finger.tap(ask.getView().findViewById(R.id.tv_submit));
        waitFor(() -> error.getVisibility() == View.VISIBLE && "会员不存在".equals(error.getText().toString()));

        // 20001 is a known member; the confirmation dialog shows that member's nickname.
        ask.codeInput.setText("20001");
        Finger.tap(ask.getView().findViewById(R.id.tv_submit));
        waitFor(() -> shown(availableTab, ConfirmCouponDeliveryDialog.class) != null);
        ConfirmCouponDeliveryDialog confirm = shown(availableTab, ConfirmCouponDeliveryDialog.class);
        assertEquals("王小明", ((TextView) confirm.getView().findViewById(R.id.tv_user_nickname)).getText().toString());
        Finger.tap(confirm.getView().findViewById(R.id.tv_confirm_delivery));
        // After confirming, the dialog shows its bottom container, the available tab drops from 2
        // to 1, and the given tab (tabType 4) gains the coupon.
        waitFor(() -> confirm.bottomContainer.isShown() && availableTab.couponList.size() == 1 && givenTab.couponList.size() == 1);
        assertEquals("新人满199减30", availableTab.couponList.get(0).getCouponName());
        assertEquals(seq, givenTab.couponList.get(0).getMyCouponSeq());
        // The receiver is found by phone 13900000001. The newest coupon in the receiver's store
        // list carries the giver's my_coupon_seq as coupon_id.
        Store.User receiver = server.store.userFor("13900000001");
        assertEquals(seq, receiver.coupons.getJSONObject(receiver.coupons.size() - 1).getString("coupon_id"));

        // On the given tab, the row's tag shows the receiver; a remark saved there shows on reopening.
        Finger.tap(coupons.tabStrip.tabsContainer.getChildAt(4));
        // The host draws no frames, so the pager's slide to that tab is stepped as drawing would.
        int[] at = new int[2];
        // Each round steps the pager's scroller once. The slide has finished when the given tab's
        // list sits at x 0 in the window and has rows.
        waitFor(() -> {
            coupons.viewPager.computeScroll();
            givenTab.recyclerView.getLocationInWindow(at);
            return at[0] == 0 && givenTab.recyclerView.getChildCount() > 0;
        });
        View usageTag = givenTab.recyclerView.getChildAt(0).findViewById(R.id.exclusive_tag);
        Finger.tap(usageTag);
        waitFor(() -> shown(givenTab, CouponViewUsageDialog.class) != null
                && "王小明".contentEquals(shown(givenTab, CouponViewUsageDialog.class).nicknameText.getText()));
        CouponViewUsageDialog usage = shown(givenTab, CouponViewUsageDialog.class);
        assertEquals("13900000001", usage.phoneText.getText().toString());
        usage.remarkInput.setText("给王小明的新人券");
        Finger.tap(usage.getView().findViewById(R.id.tv_coupon_usage_submit));
        // The save is done when the receiver's stored give_remark matches and the same dialog
        // instance is still shown, so submitting does not close it.
        waitFor(() -> shown(givenTab, CouponViewUsageDialog.class) == usage
                && "给王小明的新人券".equals(receiver.coupons.getJSONObject(receiver.coupons.size() - 1).getString("give_remark")));
        // Closing and reopening through the same tag shows that the saved remark is loaded back
        // into the field.
        Finger.tap(usage.getView().findViewById(R.id.iv_close_dialog));
        waitFor(() -> shown(givenTab, CouponViewUsageDialog.class) == null);
        Finger.tap(usageTag);
        waitFor(() -> shown(givenTab, CouponViewUsageDialog.class) != null
                && "给王小明的新人券".equals(shown(givenTab, CouponViewUsageDialog.class).remarkInput.getText().toString()));
    }

    @Test
    public void aRefusedGiftIsReported() throws InterruptedException {
        becomeLevelFour();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("status", 1);
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup().get();
        MyCouponListFragment availableTab = tab(coupons, 1);
        waitFor(() -> availableTab.couponList.size() == 2 && availableTab.recyclerView.getChildCount() > 0);
        Finger.tap(((CouponListAdapter.CouponViewHolder) availableTab.recyclerView.findViewHolderForAdapterPosition(0)).giveTag);
        waitFor(() -> shown(availableTab, CouponInformationDialog.class) != null);
        CouponInformationDialog ask = shown(availableTab, CouponInformationDialog.class);
        ask.codeInput.setText("20001");
        Finger.tap(ask.getView().findViewById(R.id.tv_submit));
        waitFor(() -> shown(availableTab, ConfirmCouponDeliveryDialog.class) != null);
        ConfirmCouponDeliveryDialog confirm = shown(availableTab, ConfirmCouponDeliveryDialog.class);
        // Meanwhile the giver fell below level 4, so the server refuses the gift.
        user.level = 3;
        Finger.tap(confirm.getView().findViewById(R.id.tv_confirm_delivery));
        // The toast exists only once the refusal has been reported, hence the null check before
        // reading its text.
        waitFor(() -> confirm.mCommonToast != null && "该优惠券不可赠送".equals(confirm.mCommonToast.textView.getText().toString()));
        // The refused gift leaves the giver with both coupons.
        assertEquals(2, user.coupons.size());
    }

    @Test
    public void anUnsavedRemarkIsReported() throws Exception {
        becomeLevelFour();
        // The gift is made straight through the API, using member id 20001 and the user's first
        // coupon. A code of 0 means the server accepted it.
        JSONObject form = new JSONObject();
        form.put("receiver_user_id", 20001);
        form.put("my_coupon_seq", user.coupons.getJSONObject(0).getString("coupon_id"));
        assertEquals(0, LocalBackend.post(server, "/coupon/v1/MyCoupon/giveCoupon", form).getIntValue("code"));
        MyCouponListFragment given = tab(Robolectric.buildActivity(MyCouponsActivity.class).setup().get(), 4);
        waitFor(() -> given.couponList.size() == 1);
        // The listener is run directly with a null view instead of tapping a laid-out row.
        new CouponUsageClickListener(given.adapter, given.couponList.get(0)).onClick(null);
        waitFor(() -> shown(given, CouponViewUsageDialog.class) != null
                && "王小明".contentEquals(shown(given, CouponViewUsageDialog.class).nicknameText.getText()));
        CouponViewUsageDialog usage = shown(given, CouponViewUsageDialog.class);
        // The handler is replaced only after the dialog has loaded, so only the remark save fails.
        // The ApiError message is what the toast must show.
        server.on("/coupon/v1/MyCoupon/updateCouponRemark", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        usage.remarkInput.setText("给王小明的新人券");
        Finger.tap(usage.getView().findViewById(R.id.tv_coupon_usage_submit));
        waitFor(() -> usage.mCommonToast != null && "系统繁忙".equals(usage.mCommonToast.textView.getText().toString()));
    }

    @Test
    public void theUsageDialogOutlivesARecreatedScreen() throws Exception {
        becomeLevelFour();
        JSONObject form = new JSONObject();
        form.put("receiver_user_id", 20001);
        form.put("my_coupon_seq", user.coupons.getJSONObject(0).getString("coupon_id"));
        assertEquals(0, LocalBackend.post(server, "/coupon/v1/MyCoupon/giveCoupon", form).getIntValue("code"));
        // The controller is kept so the activity can be recreated later.
        ActivityController<MyCouponsActivity> controller = Robolectric.buildActivity(MyCouponsActivity.class).setup();
        MyCouponListFragment given = tab(controller.get(), 4);
        waitFor(() -> given.couponList.size() == 1);
        // Turning the phone re-creates the usage dialog for the coupon it was opened for.
        new CouponUsageClickListener(given.adapter, given.couponList.get(0)).onClick(null);
        waitFor(() -> shown(given, CouponViewUsageDialog.class) != null);
        // After recreate, the fragments are fetched again from controller.get(), because the
        // earlier references belong to the destroyed activity.
        controller.recreate();
        waitFor(() -> shown(tab(controller.get(), 4), CouponViewUsageDialog.class) != null
                && "王小明".contentEquals(shown(tab(controller.get(), 4), CouponViewUsageDialog.class).nicknameText.getText()));
    }

    @Test
    public void theMemberIdQuestionOutlivesARecreatedScreen() throws InterruptedException {
        becomeLevelFour();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("status", 1);
        ActivityController<MyCouponsActivity> controller = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup();
        MyCouponListFragment availableTab = tab(controller.get(), 1);
        waitFor(() -> availableTab.couponList.size() == 2 && availableTab.recyclerView.getChildCount() > 0);
        String seq = availableTab.couponList.get(0).getMyCouponSeq();
        Finger.tap(((CouponListAdapter.CouponViewHolder) availableTab.recyclerView.findViewHolderForAdapterPosition(0)).giveTag);
        waitFor(() -> shown(availableTab, CouponInformationDialog.class) != null);

        // Turning the phone re-creates the question for the same coupon; the answer opens the confirmation on the new screen.
        controller.recreate();
        waitFor(() -> shown(tab(controller.get(), 1), CouponInformationDialog.class) != null);
        CouponInformationDialog ask = shown(tab(controller.get(), 1), CouponInformationDialog.class);
        ask.codeInput.setText("20001");
        Finger.tap(ask.getView().findViewById(R.id.tv_submit));
        waitFor(() -> shown(tab(controller.get(), 1), ConfirmCouponDeliveryDialog.class) != null);
        ConfirmCouponDeliveryDialog confirm = shown(tab(controller.get(), 1), ConfirmCouponDeliveryDialog.class);
        // The rebuilt confirmation carries the coupon seq read before the screen was recreated.
        assertEquals(seq, confirm.couponId);
        assertEquals("王小明", ((TextView) confirm.getView().findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    @Test
    public void theGiftConfirmationOutlivesARecreatedScreen() throws InterruptedException {
        becomeLevelFour();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("status", 1);
        ActivityController<MyCouponsActivity> controller = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup();
        MyCouponListFragment availableTab = tab(controller.get(), 1);
        waitFor(() -> availableTab.couponList.size() == 2 && availableTab.recyclerView.getChildCount() > 0);
        String seq = availableTab.couponList.get(0).getMyCouponSeq();
        Finger.tap(((CouponListAdapter.CouponViewHolder) availableTab.recyclerView.findViewHolderForAdapterPosition(0)).giveTag);
        waitFor(() -> shown(availableTab, CouponInformationDialog.class) != null);
        CouponInformationDialog ask = shown(availableTab, CouponInformationDialog.class);
        ask.codeInput.setText("20001");
        Finger.tap(ask.getView().findViewById(R.id.tv_submit));
        waitFor(() -> shown(availableTab, ConfirmCouponDeliveryDialog.class) != null);

        // Turning the phone re-creates the confirmation for the same member and coupon, and it still gives.
        controller.recreate();
        waitFor(() -> shown(tab(controller.get(), 1), ConfirmCouponDeliveryDialog.class) != null);
        ConfirmCouponDeliveryDialog confirm = shown(tab(controller.get(), 1), ConfirmCouponDeliveryDialog.class);
        assertEquals("王小明", ((TextView) confirm.getView().findViewById(R.id.tv_user_nickname)).getText().toString());
        Finger.tap(confirm.getView().findViewById(R.id.tv_confirm_delivery));
        // The confirmation rebuilt after recreation still completes the gift, which the receiver's
        // newest coupon then shows.
        waitFor(() -> confirm.bottomContainer.isShown());
        Store.User receiver = server.store.userFor("13900000001");
        assertEquals(seq, receiver.coupons.getJSONObject(receiver.coupons.size() - 1).getString("coupon_id"));
    }

    private void becomeLevelFour() {
        // Raises the level both in the store and in the app's UserManager. Each test calls this
        // before building the activity, so both sides see level 4 from the start.
        user.level = 4;
        UserInfo info = new UserInfo();
        info.setLevel(4);
        UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    /** The coupon list fragment of tabType on coupons, or null. */
    private static MyCouponListFragment tab(MyCouponsActivity coupons, int tabType) {
        // Returns the first fragment with a matching tabType, or null if none has been added yet.
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCouponListFragment && ((MyCouponListFragment) fragment).tabType == tabType) {
                return (MyCouponListFragment) fragment;
            }
        }
        return null;
    }

    /** The dialog of type shown among fragment's children, or null. */
    private static <T extends Fragment> T shown(Fragment fragment, Class<T> type) {
        // Only the fragment's child manager is searched. A dialog whose fragment is still attached
        // but whose view is gone or hidden counts as not shown.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getView() != null && child.getView().isShown()) {
                return type.cast(child);
            }
        }
        return null;
    }


    /**
     * Each round sleeps 20 ms of real time so the backend's threads can answer, then moves the
     * looper clock 20 ms so that due and delayed tasks run. The deadline is 20 s, and the final
     * check turns a timeout into an assertion failure. For example, a condition that turns true
     * after the third round returns after about 60 ms.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
