/*
 * Reacts to a finished APK download by closing the update dialog when needed, then starting
 * installation only if the file's MD5 matches the expected hash. The return value tells the
 * download service whether the install was started.
 */
package e.l.upgrade;

import android.app.Activity;

import com.syverio.upgrade.UpdateDialogFragment;
import com.syverio.upgrade.service.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.util.ServiceFactory;

public class UpdateDownloadListener implements DownloadService.DownloadCallback {

    public final UpdateDialogFragment fragment;

    public UpdateDownloadListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFinish(File file) {
        // Update type 2 keeps the dialog open after the download; any other type dismisses it.
        if (fragment.updateInfo.getUpdateType() != 2) fragment.dismiss();
        Activity activity = fragment.activity;
        // Installation needs both a live activity and a matching hash; otherwise false is returned
        // and nothing is installed.
        if (activity != null && matchesHash(file, fragment.updateInfo.hash)) {
            ServiceFactory.installApk(activity, file);
            return true;
        }
        return false;
    }

    /**
     * Hashes the file in 8192-byte chunks and builds lowercase hex, two digits per byte; for
     * example, byte 0x0A gives "0a". The comparison ignores case and surrounding spaces, and a
     * null file, a blank hash or any read error gives false.
     */
    private static boolean matchesHash(File file, String expected) {
        if (file == null || expected == null || expected.trim().length() == 0) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString().equalsIgnoreCase(expected.trim());
        } catch (Exception e) {
            return false;
        }
    }
}
