/*
 * Calls ServiceFactory.openUrl on a bare Activity and reads the Intent it started from
 * Robolectric's shadow, with one kind of link per test. The plain Application in @Config keeps the
 * app's own Application class out of these tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How ServiceFactory.openUrl routes a jump link: web pages open in AppH5Activity, a wrapped
 * webview link is unwrapped first, tel: links go to the dialer, and unknown links open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceFactoryOpenUrlTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity is enough because openUrl is only given a context to start activities
        // from; each test reads its own started intent.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webLinkOpensH5PageWithTheUrl() {
        // The leading and trailing spaces check that the link is trimmed before it is routed and
        // before it is put in the url extra.
        ServiceFactory.openUrl(activity, "  https://h5.service.example/h5app/#/rule?type=coupon ", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AppH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.service.example/h5app/#/rule?type=coupon", intent.getStringExtra("url"));
    }

    @Test
    public void wrappedWebviewLinkIsUnwrappedBeforeOpening() {
        String page = "https://h5.service.example/a?b=1&c=2";
        // Uri.encode escapes the inner page's ?, & and = so they stay inside the _url value; the
        // expected extra is the decoded page, with b=1&c=2 intact.
        ServiceFactory.openUrl(activity, "sample://view/webview?_url=" + Uri.encode(page), "home");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("url"));
    }

    @Test
    public void telLinkOpensTheDialer() {
        ServiceFactory.openUrl(activity, "tel:4000000000", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:4000000000"), intent.getData());
    }

    @Test
    public void unknownOrEmptyLinkOpensNothing() {
        ServiceFactory.openUrl(activity, "ftp://files.example/x", null);
        ServiceFactory.openUrl(activity, "", null);

        // getNextStartedActivity consumes intents in order, so null here means neither of the two
        // calls started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
