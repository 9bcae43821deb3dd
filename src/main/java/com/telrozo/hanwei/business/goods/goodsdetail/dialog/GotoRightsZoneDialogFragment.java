/*
 * Dialog fragment that shows a caller-supplied title and message in a centered layout nine tenths
 * of the screen wide, and reports taps on the message text to an optional listener. Call setTitle
 * and setMessage before exInitFragmentDialog runs, because it copies those fields into the views
 * only once; later changes are not pushed to the views.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

/**
 * 弹框：去权益专区
 */
public class GotoRightsZoneDialogFragment extends BaseDialogFragment {

    /**
     * Optional and may be null, in which case taps on the message are ignored.
     */
    public GotoRightsZoneDialogFragment.OnRightsZoneClickListener listener;

    public void setListener(GotoRightsZoneDialogFragment.OnRightsZoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int dialogFragmentWidth() {
        // Integer math: a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972. Multiplying before
        // dividing keeps the fraction from truncating to zero.
        return ServiceFactory.getScreenWidth(getActivity()) * 9 / 10;

    }

    public String title;
    public String message;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.layout_common_oneoption_two_content;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // The handler sits on the message TextView (R.id.tvContent), so tapping the message is
        // what confirms.
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may also be called after the
                // view is set up.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    public interface OnRightsZoneClickListener {
        void onConfirm();
    }
}
