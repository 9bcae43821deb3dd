/*
 * Carries one progress value and the total length to onProgress, so DownloadCallback can post
 * updates to the main thread.
 */
package app.upgrade;

import com.syverio.upgrade.HttpManager;
import com.syverio.upgrade.service.DownloadService;

public final class DownloadProgressRunnable implements Runnable {
  private final HttpManager.FileCallback callback;

  /**
   * Fraction of bytes received, from 0 to 1 when the total is known; it is negative when the total
   * is -1.
   */
  private final float progress;
  private final long total;

  @Override
  public final void run() {
    HttpManager.FileCallback callback = this.callback;
    float progress = this.progress;
    long total = this.total;

    ((DownloadService.FileDownloadCallback) callback).onProgress(progress, total);
  }

  /**
   * Values are fixed at creation, so each posted update reports the state at its own read.
   */
  public DownloadProgressRunnable(HttpManager.FileCallback callback, float progress, long total) {
    this.callback = callback;
    this.progress = progress;
    this.total = total;
  }
}
