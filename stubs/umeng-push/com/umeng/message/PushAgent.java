// Stand-in for the Umeng push SDK (com.umeng.message) PushAgent: registers the device for push and keeps
// the app's handlers, aliases and on/off state. There is no Umeng server here: registering gives a device
// token made and kept on this device.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;
    public int displayNotificationNumber;
    public boolean enabled = true;
    /** alias type → alias. */
    public final Map<String, String> aliases = new HashMap<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * This stub only stores the number; Umeng uses it to cap how many of its notifications the
     * status bar shows.
     */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /** The device token, made once and kept in the preferences. */
    public synchronized String getRegistrationId() {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        mainHandler.post(() -> callback.onSuccess(token));
    }

    /** The SDK counts app starts for its statistics; the stand-in keeps none. */
    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = alias != null && alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        callback.onMessage(removed, "");
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }
}
