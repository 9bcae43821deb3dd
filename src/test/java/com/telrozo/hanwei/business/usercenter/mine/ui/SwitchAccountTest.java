/*
 * Tests account switching from the Mine tab against a local backend with one logged-in user. The
 * tab's fragment is found by its tab tag and waited on until it has loaded the user's id. The
 * multi-account dialog is then opened, found among the fragments and waited on until its adapter
 * holds the single linked account. The chosen row must show a check mark and an arrow that stands
 * out from the row's fill. Quick login must leave the app holding a new token that the server maps
 * to the same user.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.account.TokenHolder;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a linked account on the Mine tab: the dialog lists the accounts from switchAccount and
 * "quick login" logs the chosen one in through selectUserIDLogin with the signature of that list.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {
    private static final String PHONE = "13800002222";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chosenAccountLogsInWithANewToken() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabClick(MainActivity.TAB_USER_CENTER);
        UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_USER_CENTER));
        long userId = server.store.userFor(PHONE).id;
        // userId is set once the profile has loaded, which shows the tab is showing the logged-in
        // user.
        waitFor(() -> mine.userId == userId);
        String oldToken = TokenHolder.token;

        mine.showMultiAccountDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is added as a fragment, and the last matching fragment in the list is taken.
        MultiAccountDialogFragment dialog = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultiAccountDialogFragment) {
                dialog = (MultiAccountDialogFragment) fragment;
            }
        }
        // A separate effectively final copy is needed because the lambda below cannot capture
        // dialog, which the loop reassigns.
        MultiAccountDialogFragment shown = dialog;
        waitFor(() -> shown.adapter.data != null && shown.adapter.data.size() == 1);
        assertEquals(userId, dialog.adapter.data.get(0).getUserId());
        // The rows are looked up in the dialog's window, where the list lives.
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recyclerview);
        TextView check = rows.getChildAt(0).findViewById(R.id.check_icon);
        assertTrue(check.isShown() && check.getText().length() > 0);
        // The picked row's arrow reads on the row's fill.
        ImageView arrow = rows.getChildAt(0).findViewById(R.id.icon);
        // Both colours are sampled at the centre of each drawable. A luminance gap above 0.3 on
        // the 0 to 1 scale passes: a white arrow at 1.0 on a fill of 0.5 differs by 0.5.
        int ink = centre(arrow.getDrawable());
        int fill = centre(rows.getChildAt(0).getBackground());
        assertTrue(Math.abs(Color.luminance(ink) - Color.luminance(fill)) > 0.3f);

        dialog.getDialog().findViewById(R.id.tv_quick_login).performClick();

        // Only one account is listed, so the user id stays the same and only the token changes.
        waitFor(() -> !TokenHolder.token.equals(oldToken));
        assertNotEquals(oldToken, TokenHolder.token);
        assertEquals(userId, server.store.tokens.get(TokenHolder.token).id);
    }

    /** The colour at the centre of a drawable's image. */
    private static int centre(Drawable drawable) {
        // The cast needs a bitmap-backed drawable; any other kind throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Integer halving picks the centre pixel, for example (50, 50) in a 101 by 101 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms so backend callbacks are
     * delivered, then asserts that the condition holds.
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
