/*
 * Click listener that dismisses the QR code dialog fragment it was given, whichever view it is
 * attached to.
 */
package app.goods.listener;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.GoodsQRcodeDialogFragment;

public class QrCodeDialogDismissListener implements View.OnClickListener {

    public final GoodsQRcodeDialogFragment fragment;

    public QrCodeDialogDismissListener(GoodsQRcodeDialogFragment fragme) {
        this.fragment = fragme;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
