/*
 * Reports the app-level notification switch through NotificationManagerCompat. It is read fresh on
 * every call rather than cached, so it follows changes the user makes in system settings.
 */
package platform.notification.status;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the user lets this app post notifications.
 */
public class NotificationChecker {

    public final Context context;

    public NotificationChecker(Context context) {
        this.context = context;
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
