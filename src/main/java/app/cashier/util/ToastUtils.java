/*
 * Shows toast messages and keeps at most one on screen. Before showing a new toast it cancels the
 * previous one, held in a shared static field. showToast brings worker-thread calls onto the UI
 * thread through an Activity; the show step itself ignores empty messages and swallows any
 * exception.
 */
package app.cashier.util;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    /**
     * The last toast shown, shared by all callers so that the next show can cancel it.
     */
    public static Toast toast;

    /**
     * Toast提示框
     *
     * @param context：上下文环境
     * @param message：提示的消息内容
     * @param length：显示时长
     */
    public static void show(Context context, String message, int length) {
        if (context == null) return;
        try {
            if (TextUtils.isEmpty(message)) {//Toast不显示空消息
                return;
            }
            // Cancelling first stops toasts from queuing up one after another when messages arrive
            // in quick succession.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, message, length);
            toast.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 在主线程以长时长显示提示，非主线程时仅当上下文为Activity才显示
     *
     * @param context
     * @param message
     */
    public static void showToast(final Context context, final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, message, Toast.LENGTH_LONG);
        } else {
            // Off the main thread, only an Activity offers runOnUiThread; any other context type
            // drops the message with no error.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(context, message, Toast.LENGTH_LONG);
                    }
                });
            }
        }
    }
}
