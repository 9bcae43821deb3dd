/*
 * Runnable that calls onStart on the download callback, so the start can be posted to a chosen
 * thread.
 */
package app.upgrade;

import com.syverio.upgrade.HttpManager;
import com.syverio.upgrade.service.DownloadService;

public final class DownloadCallbackRunnable implements Runnable {
  private final HttpManager.FileCallback callback;

  public DownloadCallbackRunnable(HttpManager.FileCallback callback) {
    this.callback = callback;
  }

  /**
   * The callback must be a DownloadService.FileDownloadCallback, or the cast throws.
   */
  @Override
  public final void run() {
    ((DownloadService.FileDownloadCallback) this.callback).onStart();
  }
}
