/*
 * Checks that the evaluate screen starts through its router path and that a visible text view
 * shows its title string. setUp only resets and re-initialises the router, and a recursive helper
 * walks the window's view tree looking for the text.
 */
package com.telrozo.hanwei.business.order.evaluate.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The evaluate screen, as the code has it, opens by its route and shows its title and page. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets ARouter's static init flag so init binds to this test's application instead of
        // being skipped.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensByItsRouteWithItsTitle() {
        ARouter.getInstance().build("/view/evaluate").navigation();
        // One idle runs the tasks the navigation queued, so the started intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The route must resolve to this activity's class, which shows that the path registered
        // for it is the one used.
        assertEquals(OrderEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        OrderEvaluateActivity activity = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.order_evaluate_title)));
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. A match that
     * is not shown returns false for that branch, and the search goes on through its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
