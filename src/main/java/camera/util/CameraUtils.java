/*
 * Keeps one camera shared by the whole app in a static field. openCamera opens it lazily and
 * returns that same instance on later calls. releaseCamera tears it down and clears the field, so
 * the next openCamera opens a fresh one. checkPermissions stands apart: it only reports and
 * requests grants and never touches the camera.
 */
package camera.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The back camera the card scanner uses (opened by CameraPreview) and its permission check.
 */
public class CameraUtils {

    /**
     * The open camera; null while none is open.
     */
    public static Camera camera;

    /**
     * True when every permission is granted; otherwise asks for the missing ones (answered in
     * onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkPermissions(Activity activity, int requestCode, String[] permissions) {
        // Collects only the permissions not yet granted, so the request asks for nothing already
        // held; an empty permissions array returns true.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // A false here means "not granted yet", not "refused"; the answer arrives later through
        // the activity's callback.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Opens the back camera, or returns the one already open; null when there is none.
     */
    public static Camera openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
                // The field stays null after a failed open, so the next call tries again.
                camera = null;
            }
        }
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            // The preview callback is detached before stopping, so no frame reaches it during
            // release; the field is cleared last so openCamera starts afresh.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
