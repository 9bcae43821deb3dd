/*
 * On a long press of the QR image, copies the displayed bitmap's pixels into a ZXing luminance
 * source. It binarizes that source with HybridBinarizer and hands the result to the fragment's
 * decode task.
 */
package app.goods.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.GoodsQRcodeDialogFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class QrCodeLongClickListener implements View.OnLongClickListener {

    public final GoodsQRcodeDialogFragment fragment;
    public final ImageView imageView;

    public QrCodeLongClickListener(GoodsQRcodeDialogFragment fragment, ImageView imv_qrcode) {
        this.fragment = fragment;
        this.imageView = imv_qrcode;
    }

    @Override
    public boolean onLongClick(View view) {
        // Expects the image view to hold a BitmapDrawable. The pixel array has one ARGB int per
        // pixel, so a 300 by 300 image gives 90000 entries.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

        // QrDecodeTask is an inner class of the fragment, so it is created through the fragment
        // instance.
        fragment.new QrDecodeTask().execute(bitmap1);

        // Returning false reports the long click as not consumed.
        return false;
    }

}
