/*
 * Drives the report page's share end to end with Robolectric against a local backend. setUp starts
 * the server and logs a user in, and the test opens AppH5Activity on a report URL and asks it to
 * share that URL. It then polls the fragment manager until the share dialog has a view, lays the
 * dialog's item list out by hand, clicks the third entry and reads the clipboard. waitFor advances
 * the main looper between polls so posted work and backend responses get delivered.
 */
package app.share2;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report page's share: the share info comes from /v1_of_index/shareInfo, the share panel opens
 * with it, and its "copy" entry hands the text to the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShareTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before the login, because the login goes through it;
        // tearDown stops it, so each test gets a fresh one.
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138062");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportShareCopiesText() {
        String report = server.baseUrl() + "/h5/mf/index?sampleCode=S100";
        Intent intent = new Intent().putExtra("url", report);
        // setup() takes the activity through create, start and resume, so its views exist before
        // reportShareUrl is called.
        AppH5Activity activity = Robolectric.buildActivity(AppH5Activity.class, intent).setup().get();

        activity.reportShareUrl(report);
        ShareDialogFragment dialog = waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A dialog fragment can be registered before its view is created; requiring
                // getView() keeps the later field reads away from an unbuilt dialog.
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    return (ShareDialogFragment) fragment;
                }
            }
            return null;
        });
        assertEquals(report, dialog.shareLauncher.content.url);

        RecyclerView items = dialog.itemRecyclerView;
        // A RecyclerView creates view holders only during layout, so without this measure and
        // layout pass findViewHolderForAdapterPosition would return null. The width is exactly
        // 1080 and the height is unbounded, so every entry fits.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        // entries: WeChat (257), timeline (258), copy (263)
        ShareDialogFragment.ShareAdapter.ItemViewHolder copy =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(2);
        assertEquals(263, copy.iconFont.getTag());
        copy.root.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("点击查看完整报告", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20_000;
        T result;
        while ((result = value.get()) == null) {
            // Once the deadline has passed, the ternary yields null and assertNotNull fails the
            // test; before that, the empty string passes.
            assertNotNull("not within 10 s", System.currentTimeMillis() < end ? "" : null);
            // Idling 20 ms of looper time runs queued and due delayed main-thread tasks, and the
            // real sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result;
    }
}
