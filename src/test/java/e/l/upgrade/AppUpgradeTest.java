/*
 * Drives the upgrade flow under Robolectric against a backend started for each test: a version
 * check through ServiceFactory or UpdateParams, the dialog it shows, a download through a
 * DownloadService bound into the test host, and the MD5 gate in UpdateDownloadListener. Each test
 * builds AboutUsActivity and triggers work whose answer arrives off the main thread, then uses
 * waitFor to idle the main looper until the expected effect shows. ServiceFactory.updateChecking
 * is static state shared by every test in the JVM, so the later tests reset it around their
 * checks.
 */
package e.l.upgrade;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.Process;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.syverio.upgrade.UpdateAppBean;
import com.syverio.upgrade.UpdateDialogFragment;
import com.syverio.upgrade.service.DownloadService;
import com.telrozo.hanwei.business.help.AboutUsActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.upgrade.UpdateAppHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check asks the upgrade endpoint and, the release (1.1.0) being newer than the
 * installed 1.0.0, shows the upgrade dialog with the release notes; a release that is not newer
 * shows none. "立即升级" downloads the release from the stand-in and, its MD5 being the release's,
 * hands it to the installer; one that ends while the app is in the background offers the install
 * in its notification. A downloaded APK is installed only when its MD5 is the release's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    /**
     * Backend that answers the upgrade endpoint and serves the APK; its seed data can be edited
     * before a check to change the offered version.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps seed edits, such as the one in
        // sameVersionShowsNoDialog, from leaking into other tests.
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp can start a new one.
        server.stop();
    }

    @Test
    public void newerReleaseShowsUpgradeDialog() {
        FragmentActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        ServiceFactory.checkAppUpdate(activity);

        // The check answers asynchronously, so this polls until the dialog fragment is added under
        // the tag "dialog".
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateDialogFragment dialog = (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Runs pending main-thread work so the dialog's views hold the release data before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发现新版本 1.1.0", dialog.versionView.getText().toString());
        assertTrue(dialog.descView.getText().toString().contains("新增消息中心"));
        assertTrue(dialog.isCancelable());
    }

    @Test
    public void upgradeNowDownloadsTheReleaseAndOpensTheInstaller() {
        FragmentActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The host binds the app's DownloadService and offers a package installer, as the system would.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Any bindService call for DownloadService is answered with this instance's binder, so the
        // download runs in a service the test can inspect.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, DownloadService.class), service.onBind(null));
        // Without an activity that resolves ACTION_VIEW for the APK MIME type, the install intent
        // would have no target in the host.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer,
                IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        ServiceFactory.checkAppUpdate(activity);
        // The check leaves its flag set, which makes the next call in this JVM skip its check.
        ServiceFactory.updateChecking = false;
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateDialogFragment dialog = (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        shadowOf(Looper.getMainLooper()).idle();

        // Starts the download; the rest of the test waits for its result.
        dialog.upgradeButton.performClick();

        // The same folder and file name the download wrote to, so the expected content URI matches
        // the one in the install intent.
        File apk = new File(dialog.updateInfo.targetPath, dialog.updateInfo.fileName);
        // Peeking leaves the intent queued, so getNextStartedActivity can still return it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The authority must be the one the app uses for its FileProvider, or the two URIs differ.
        assertEquals(FileProvider.getUriForFile(activity, "com.telrozo.hanwei.fileProvider", apk), install.getData());
        assertEquals(server.baseUrl() + "/static/hanwei-1.1.0.apk", dialog.updateInfo.apkUrl);
        assertTrue(apk.length() > 0);
        // Once the install is handed over, the dialog is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The service's running flag is cleared when the download ends.
        assertFalse(service.running);
    }

    @Test
    public void downloadEndedInTheBackgroundOffersTheInstallInItsNotification() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, DownloadService.class), service.onBind(null));
        // FileProvider keeps the folders of the first test that asked it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Reset before the check too, since an earlier test may have left the flag set and the
        // check would be skipped.
        ServiceFactory.updateChecking = false;
        ServiceFactory.checkAppUpdate(activity);
        ServiceFactory.updateChecking = false;
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        UpdateDialogFragment dialog = (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // The user leaves the app while the release downloads.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), Process.myPid(), null);
        // A process importance of IMPORTANCE_CACHED makes the app look backgrounded to the service
        // when the download ends.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        dialog.upgradeButton.performClick();

        // Polls until the service stops itself, which marks the end of the download.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        File apk = new File(dialog.updateInfo.targetPath, dialog.updateInfo.fileName);
        // The finished download's notification is read under id 0.
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("下载完成，请点击安装", shadowOf(notification).getContentText().toString());
        assertNotNull(notification.contentIntent);
        // A device refuses a PendingIntent of an app targeting S+ that states neither FLAG_IMMUTABLE
        // nor FLAG_MUTABLE; the service then ended without this notification and stayed running.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // The intent the notification would launch, checked like the one started in the foreground
        // case.
        Intent install = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(FileProvider.getUriForFile(activity, "com.telrozo.hanwei.fileProvider", apk), install.getData());
        assertFalse(service.running);
    }

    @Test
    public void sameVersionShowsNoDialog() {
        // With the offered version equal to the installed 1.0.0, the check must find nothing
        // newer.
        server.store.seed.getJSONObject("upgrade").put("app_version", "1.0.0");
        FragmentActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Builds the check by hand so the callback below can report when it has answered, which
        // ServiceFactory does not expose.
        UpdateParams.Builder builder = new UpdateParams.Builder();
        builder.activityRef = new WeakReference<>(activity);
        builder.showDialog = true;
        builder.updateUrl = server.baseUrl();
        builder.httpManager = new UpdateAppHttpUtil();
        builder.targetPath = activity.getCacheDir().getPath();
        boolean[] answered = new boolean[1];
        UpdateParams params = new UpdateParams(builder, new UpdateHelper() {
            @Override
            public void hideLoading() {
                // Called once the check's answer is handled, so the test knows when to look for
                // the dialog.
                answered[0] = true;
            }
        });

        params.start();

        waitFor(() -> answered[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Absence is only meaningful after the answer has arrived and main-thread work has run.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void downloadedApkInstallsOnlyWhenMd5Matches() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        File apk = new File(activity.getCacheDir(), "hanwei-1.1.0.apk");
        // A three-byte APK whose digest is known, so only the hash decides the outcome.
        Files.write(apk.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.activity = activity;
        dialog.updateInfo = UpdateAppBean.getInstance();
        dialog.updateInfo.setUpdateType(2);
        // The listener reads the expected hash from the dialog's updateInfo at the time onFinish
        // is called, so changing it between calls tests both branches.
        UpdateDownloadListener listener = new UpdateDownloadListener(dialog);

        // Any hash other than the file's digest must make onFinish return false.
        dialog.updateInfo.hash = "00000000000000000000000000000000";
        assertFalse(listener.onFinish(apk));
        // md5("apk")
        dialog.updateInfo.hash = "44B7D352026EF7177875A6CB619D638F";
        assertTrue(listener.onFinish(apk));
    }

    /**
     * Waits up to 20,000 ms from the call, checking every 10 ms; each round idles the main looper
     * so callbacks posted by background work run and can change the condition.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being silently dropped.
                throw new AssertionError(e);
            }
        }
    }
}
