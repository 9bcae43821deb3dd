/*
 * ShareLauncher passes it to the share dialog as its dismiss listener.
 */
package app.share.listener;

public interface DismissListener  {
    void onDismiss();
}
