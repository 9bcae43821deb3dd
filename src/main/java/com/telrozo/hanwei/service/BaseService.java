/*
 * Base Service that refuses binding, shows toasts through Utils with itself as the Context, and
 * flags itself once destroyed.
 */
package com.telrozo.hanwei.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.telrozo.hanwei.util.Utils;

public class BaseService extends Service {
    /**
     * Becomes true only after onDestroy runs, and nothing in this class sets it back to false.
     */
    public boolean isKilled;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void showToast(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isKilled = true;
    }
}
