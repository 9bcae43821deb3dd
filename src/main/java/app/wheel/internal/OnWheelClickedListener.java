package app.wheel.internal;

import com.aldetec.hanwei.common.widgets.timepickerdialog.wheel.WheelView;

/**
 * Notified with the index of the wheel item the user clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * 
     * @param wheel
     *            the wheel view
     * @param itemIndex
     *            the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
