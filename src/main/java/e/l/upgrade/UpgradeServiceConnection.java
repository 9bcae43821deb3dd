/*
 * A service connection whose connect and disconnect callbacks both do nothing, so binding through
 * it only starts the service.
 */
package e.l.upgrade;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class UpgradeServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
