/*
 * A centered dialog fragment showing a fixed layout, filling in BaseDialogFragment's layout,
 * gravity and view-setup hooks with no other logic.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.dialog;

import android.view.Gravity;
import android.view.View;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

/**
 * 预约成功
 */
public class AppointmentSuccessDialogFragment extends BaseDialogFragment {

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.layout_appointment_success;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * Does nothing, so no text or click handler is set on any view of the layout.
     */
    @Override
    public void exInitFragmentDialog(View view) {

    }
}
