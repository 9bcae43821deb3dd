/*
 * Declares one method that receives integer progress values as they change.
 */
package app.core.ui.widget.progress.callback;

/**
 * Told of each progress value a MyProgress bar shows while it animates.
 */
public interface ProgressCallBack {
    void onProgress(int value);
}
