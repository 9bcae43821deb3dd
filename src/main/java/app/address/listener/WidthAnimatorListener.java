/*
 * Animates the address picker's indicator width. On each ValueAnimator frame, the animated integer
 * is written into one shared LayoutParams object, which is then reapplied to the fragment's
 * indicator view.
 */
package app.address.listener;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;

public class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AddressPickerDialogFragment fragment;
    public final ViewGroup.LayoutParams params;

    public WidthAnimatorListener(AddressPickerDialogFragment fragment, ViewGroup.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ofInt; any other value type
        // fails this cast.
        params.width = (Integer) animation.getAnimatedValue();
        fragment.indicator.setLayoutParams(params);
    }
}
