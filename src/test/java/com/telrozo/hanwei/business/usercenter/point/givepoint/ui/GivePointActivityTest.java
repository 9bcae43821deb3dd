/*
 * Each test starts a wallet backend for one member whose balance the assertions expect to be 100,
 * then opens a giving screen by its route. The group test confirms through ConfirmDialogFragment,
 * waits for the packet id and opens the detail screen with it. The direct test gives to a second
 * member, then logs in as that member to open the received detail. The refusal test checks that
 * too large an amount yields a message, no dialog and an unchanged balance. confirm and dialog
 * find the confirm dialog among the activity's fragments and tap its confirm view.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.point.getpointdetail.ui.GetPointDetailActivity;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui.GivePointDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Giving points: a group packet takes its points from the giver and its detail shows them; a
 * direct packet moves the points to the receiver, who sees it received; more than the balance is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GivePointActivityTest {

    private static final String PHONE = "13800001210";
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
        user = server.store.usersByPhone.get(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void groupPacketTakesThePointsAndShowsInItsDetail() throws InterruptedException {
        GivePointActivity give = WalletTests.open(GivePointActivity.class, ARouter.getInstance().build("/view/givePoint"));
        // Waits for the balance to load, since the amounts entered below are checked against it.
        WalletTests.waitFor(() -> "100".equals(give.usablePoints));
        give.totalAmountInput.setText("30");
        give.packetCountInput.setText("3");
        // The shown amount is the entered value times the packet count: 30 × 3 = 90, so 100 − 90
        // leaves the 10 asserted below.
        assertEquals("90", give.amountView.getText().toString());
        give.submitButton.performClick();
        confirm(give);
        // packetId is set only once the backend has answered the create request.
        WalletTests.waitFor(() -> give.packetId != null);
        assertEquals(10, user.points);

        GivePointDetailActivity detail = WalletTests.open(GivePointDetailActivity.class,
                ARouter.getInstance().build("/view/givePointDetail").withString("third_order_no", give.packetId));
        WalletTests.waitFor(() -> detail.viewModel.detailResult.getValue() != null);
        assertEquals(90, detail.viewModel.detailResult.getValue().getMyPacket().getTotalAmount());
    }

    @Test
    public void directPacketReachesTheReceiver() throws Exception {
        Store.User receiver = server.store.userFor("13800001211");
        GiveOrientationPointActivity give = WalletTests.open(GiveOrientationPointActivity.class,
                ARouter.getInstance().build("/view/giveOrientationPoint").withString("register_user_id_key", String.valueOf(receiver.id)));
        WalletTests.waitFor(() -> "100".equals(give.usablePoints));
        give.amountInput.setText("20");
        give.submitButton.performClick();
        confirm(give);
        // The screen finishes itself after a successful give, so finishing is the signal the
        // transfer went through; 100 − 20 = 80 for the giver, 100 + 20 = 120 for the receiver.
        WalletTests.waitFor(give::isFinishing);
        assertEquals(80, user.points);
        assertEquals(120, receiver.points);

        // The packet id is rebuilt as P followed by the last id the store issued, so no other id
        // may be issued between the give and this line.
        String packetId = "P" + (server.store.nextId() - 1);
        // Logging in as the receiver makes the received-detail request run in the receiver's
        // session.
        LocalBackend.login(server, "13800001211");
        GetPointDetailActivity got = WalletTests.open(GetPointDetailActivity.class,
                ARouter.getInstance().build("/view/getPointDetail").withString("third_order_no", packetId));
        WalletTests.waitFor(() -> got.amountView.getText().toString().equals("20"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws InterruptedException {
        GivePointActivity give = WalletTests.open(GivePointActivity.class, ARouter.getInstance().build("/view/givePoint"));
        WalletTests.waitFor(() -> "100".equals(give.usablePoints));
        give.totalAmountInput.setText("200");
        give.packetCountInput.setText("1");
        give.submitButton.performClick();
        // The message is set synchronously on the tap; together with no dialog and an unchanged
        // balance, this shows nothing was sent.
        assertEquals(give.getString(R.string.give_point_error_hint), WalletTests.message(give));
        assertNull(dialog(give));
        assertEquals(100, user.points);
    }

    /**
     * The dialog's view is created on a later main-loop pass, so the helper waits for both the
     * fragment and its view before tapping confirm.
     */
    private static void confirm(FragmentActivity activity) throws InterruptedException {
        WalletTests.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).getView().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * Returns the first ConfirmDialogFragment among the activity's fragments, or null when none is
     * attached.
     */
    private static ConfirmDialogFragment dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        return null;
    }
}
