/*
 * Builds an AMap client set for a single fix and wires it to a GaodeLocationListener. The
 * listener's callback is a LocationForwarder holding the same client, the listener and an empty
 * LocationCallback. After locating starts, the test calls onLocationFinished on the forwarder. It
 * then polls for up to five seconds until the thread named amapLocManagerThread has ended, and
 * expects the client to be stopped.
 */
package location.amap;

import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import location.callback.LocationCallback;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A single-fix request of LocationHelper: once it has finished, its AMap client is released.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationForwarderTest {

    @Test
    public void finishedRequestReleasesItsClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Records privacy display and consent with the AMap SDK before any client is constructed.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient client = new AMapLocationClient(app);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        GaodeLocationListener listener = new GaodeLocationListener(app);
        // The forwarder receives the client and listener it is expected to release when the
        // request finishes.
        listener.callback = new LocationForwarder(new LocationRequest(), new LocationCallback() {
            public void onLocationSucceeded(LocationSuccessBean bean) {
            }

            public void onLocationFailed(LocationFailedBean bean) {
            }

            public void onLocationFinished() {
            }
        }, client, listener);
        client.setLocationListener(listener);
        client.startLocation();

        // Finishes the request directly, without waiting for a real location fix.
        listener.callback.onLocationFinished();
        // Its locating thread ends with it.
        long deadline = System.currentTimeMillis() + 5_000;
        while (managerThreads() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(client.isStarted());
        assertFalse(managerThreads() > 0);
    }

    private static long managerThreads() {
        // Counts live threads in the whole JVM named exactly amapLocManagerThread.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("amapLocManagerThread")).count();
    }
}
