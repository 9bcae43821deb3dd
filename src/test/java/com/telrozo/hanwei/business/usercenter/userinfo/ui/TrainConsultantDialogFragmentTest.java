/*
 * setUp clears ARouter's private hasInit flag and initialises ARouter against this test's
 * application. It then logs in the consultant to build their code and finally logs in the member
 * under test. submit opens CustomerManagementActivity with type 0 and waits for one level-5
 * customer. It lays the list out by hand so the first row exists, taps its training button, finds
 * the dialog among the child fragments, types the code, waits for the lookup, confirms and waits
 * for the dialog to close with the expected toast. It returns the nickname the lookup showed.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;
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
 * The train-consultant dialog, opened as customer management opens it (a level-5 customer's
 * "apply for training" button): a consultant's code shows the consultant's nickname and is posted
 * with /v1_user_index/setPlacementCpId and accepted; a code that names no one is reported as invalid.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainConsultantDialogFragmentTest {

    private BackendServer server;
    private String consultantCode;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps its initialisation in a static flag; clearing it by reflection makes init
        // run for this test's application instead of being skipped.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000022");
        // The code is HW followed by the user's id zero-padded to eight digits; an id of 7 gives
        // HW00000007.
        consultantCode = String.format("HW%08d", server.store.userFor("13800000022").id);
        // The later login makes the customer-owning member the session for the screens below.
        LocalBackend.login(server, "13800000021");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String submit(String code, String expected) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("type", 0);
        CustomerManagementActivity activity = Robolectric.buildActivity(CustomerManagementActivity.class, intent).setup().get();
        waitFor(() -> activity.level5Fragment.customerList.size() == 1);
        RecyclerView list = activity.level5Fragment.getView().findViewById(R.id.rv_customer_management_list);
        // The list is measured at 1080 px wide and up to 2000 px tall, then laid out, so it
        // creates the first row's holder; without this, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_apply_for_training).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrainConsultantDialogFragment dialog = null;
        // Keeps the last TrainConsultantDialogFragment found among the level-5 fragment's
        // children.
        for (Fragment fragment : activity.level5Fragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof TrainConsultantDialogFragment) {
                dialog = (TrainConsultantDialogFragment) fragment;
            }
        }
        // The dialog carries the id of the customer row that was tapped.
        assertEquals("20003", dialog.userId);
        ((EditText) dialog.getView().findViewById(R.id.train_consultant_number_input)).setText(code);
        // Typing the code looks up the consultant: the nickname shows, or the lookup's error.
        TrainConsultantDialogFragment shown = dialog;
        // The lookup either fills the nickname or shows a toast, so either one ends the wait.
        waitFor(() -> shown.nicknameInput.length() > 0 || activity.commonToast != null);
        String nickname = shown.nicknameInput.getText().toString();
        dialog.getView().findViewById(R.id.dialog_confirm_text).performClick();
        // Both conditions must hold: the dialog has been dismissed and the toast reads the
        // expected text; commonToast may still be null on early polls.
        waitFor(() -> shown.getDialog() == null
                && expected.equals(activity.commonToast == null ? null : activity.commonToast.textView.getText().toString()));
        return nickname;
    }

    @Test
    public void consultantCodeIsAccepted() throws InterruptedException {
        assertEquals("用户0022", submit(consultantCode, "请稍后进行查看"));
    }

    @Test
    public void unknownCodeIsReportedInvalid() throws InterruptedException {
        // No user has this code, so the nickname stays empty and confirming reports the input as
        // invalid.
        assertEquals("", submit("HW99999999", "输入无效，请重新填写"));
    }

    /**
     * Sleeps 20 ms and drains the main looper per pass for up to 20 s, then asserts the condition.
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
