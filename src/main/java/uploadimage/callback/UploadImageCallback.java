/*
 * Counts completions across a batch of images and reopens the picker on the activity once the
 * count reaches the number of images. counts[0] is a counter kept in an array passed in by the
 * caller, so instances given the same array add to one total. Busy-state changes are ignored.
 */
package uploadimage.callback;

import com.telrozo.hanwei.common.uploadimage.ui.UploadImageBaseActivity;

import app.events.StateCallback;

public class UploadImageCallback implements StateCallback {
    public final UploadImageBaseActivity activity;
    public final int[] counts;
    public final String[] images;

    public UploadImageCallback(UploadImageBaseActivity activity, int[] counts, String[] images) {
        this.activity = activity;
        this.counts = counts;
        this.images = images;
    }


    @Override
    public void onStateChanged(boolean isBusy) {

    }

    @Override
    public void onComplete() {
        // 所有图片都处理完后通知页面
        counts[0]++;
        // The test is exact equality, so once the count passes images.length, later completions do
        // not open the picker again.
        if (counts[0] == images.length) UploadImageBaseActivity.openPickerFromCallback(activity);
    }
}
