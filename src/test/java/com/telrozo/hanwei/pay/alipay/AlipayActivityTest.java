/*
 * Sends two Alipay return links to AlipayActivity. It checks that each activity is already
 * finishing after create, and that each result is posted on LiveEventBus's key_finish channel. A
 * plain ComponentActivity observes that channel in the pay screen's place.
 */
package com.telrozo.hanwei.pay.alipay;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alipay's return link: the result in errCode is posted on "key_finish" (the pay screens listen
 * there) and the page closes; a link without errCode is posted as not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayActivityTest {

    @Test
    public void returnLinksArePostedAndThePageCloses() {
        ComponentActivity payScreen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The observer is bound to payScreen's lifecycle, which setup has resumed, so posts reach
        // it.
        LiveEventBus.get().with("key_finish", String.class).observe(payScreen, results::add);

        assertTrue(back("hanwei://alipay?errCode=0000&errStr=ok").isFinishing());
        assertTrue(back("hanwei://alipay?errStr=unknown").isFinishing());
        // Posted results reach the observer only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        // errCode 0000 is posted as "success"; the link without errCode is posted as an empty
        // string.
        assertEquals("success", results.get(0));
        assertEquals("", results.get(1));
    }

    private static AlipayActivity back(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayActivity.class).setData(Uri.parse(link));
        // Only create() runs: the activity must decide and finish within onCreate.
        return Robolectric.buildActivity(AlipayActivity.class, intent).create().get();
    }
}
