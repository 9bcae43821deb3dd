/*
 * Checks the splash screen's two paths from a cached ad: an ad inside its time window stays on
 * screen with its skip view, which leads to MainActivity, and one whose window has passed finishes
 * the screen at once. cacheAd writes both things the screen reads before the activity is built:
 * the JSON bean under splash_bean_key and a PNG whose name carries the bean's download time.
 */
package com.telrozo.hanwei.business.splash.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.util.SpHelper;
import app.util.ServiceFactory;
import e.toolkit.common.FastClickUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen shows the cached ad with its countdown; skip goes on to the main screen.
 * An ad outside its time window is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void cachedAdShowsAndSkipOpensMain() throws IOException {
        // The window opened a minute ago and closes in an hour, so now lies inside it.
        cacheAd(ServiceFactory.getCurrentTime() - 60, ServiceFactory.getCurrentTime() + 3600);
        // Resets the shared fast-click timestamp, so a click from an earlier test cannot block the
        // skip tap.
        FastClickUtils.lastClickTime = 0;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_tv);
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();

        assertTrue(splash.isFinishing());
        // The Intent that the splash activity itself started.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void expiredAdGoesStraightToMain() throws IOException {
        // Both ends lie in the past, two hours and one hour ago.
        cacheAd(ServiceFactory.getCurrentTime() - 7200, ServiceFactory.getCurrentTime() - 3600);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Finishing during setup means the ad was never shown.
        assertTrue(splash.isFinishing());
    }

    /** Stores an ad the way MainActivity saves the one loaded from /app_index/getFlashScreen. */
    private static void cacheAd(long start, long end) throws IOException {
        SplashBean bean = new SplashBean();
        bean.setStartTime(start);
        bean.setEndTime(end);
        // long enough that a slow host does not reach the end of the countdown before the skip tap
        bean.setCountDown(60);
        bean.setSkipCountDown(1);
        bean.setJumpUrl("hanwei://view/goodsDetail?spu_id=1");
        // The same 42 appears in the image name below; the two must match.
        bean.setDownLoadTime(42);
        android.content.Context context = RuntimeEnvironment.getApplication();
        // mkdirs on the parent creates the splash folder when it is not there yet.
        File image = new File(ServiceFactory.getDownloadDir(context) + "/splash/splash_image_42.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Any valid PNG will do; a blank 10×10 bitmap keeps the file small.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SpHelper.getInstance(context).putString("splash_bean_key", ServiceFactory.toJsonString(bean));
    }
}
