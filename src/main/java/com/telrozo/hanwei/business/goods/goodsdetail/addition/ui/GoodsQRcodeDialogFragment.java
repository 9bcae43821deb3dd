/*
 * Shows a goods QR code image in a dialog and can decode such an image to open its link.
 * onCreateDialog makes the window transparent and maps the back key to dismiss. onCreateView loads
 * the picture from qrContent into the image view with a placeholder, and wires the close and
 * long-press listeners. QrDecodeTask decodes a bitmap off the main thread and, when decoding
 * succeeds, opens the decoded text with an ACTION_VIEW intent.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.imageloader.config.ImageRequest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.telrozo.hanwei.R;
import app.goods.listener.QrCodeDialogDismissListener;
import app.goods.listener.QrCodeLongClickListener;

import com.google.zxing.qrcode.QRCodeReader;

/**
 * 商品二维码
 */
public class GoodsQRcodeDialogFragment extends DialogFragment {

    /**
     * Used as the image URL for the loader, so it must be set before onCreateView runs.
     */
    public String qrContent;

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed and dismisses the dialog. Returning false for any other
                // key leaves its default handling in place.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close this dialog, so closing is left to the close view and the
        // back key.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_goods_qrcode,container);
        ImageView closeView = view.findViewById(R.id.close_view);
        closeView.setOnClickListener(new QrCodeDialogDismissListener(this));
        ImageView imageView = view.findViewById(R.id.goods_qrcode_image_view);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = imageView;
        builder.url = qrContent;
        builder.placeholder = R.drawable.placeholder_goods_image;
        builder.build().submit();
        // The long-press listener receives both this fragment and the image view. Its behaviour is
        // defined by QrCodeLongClickListener.
        imageView.setOnLongClickListener(new QrCodeLongClickListener(this,imageView));
        return view;
    }

    /**
     * 识别二维码，成功后用浏览器打开其中的地址
     */
    public class QrDecodeTask extends AsyncTask<BinaryBitmap, Object, Result> {
        /**
         * Only the first bitmap of the varargs is decoded, and no decode hints are passed. A
         * not-found, checksum or format failure is printed and yields a null result.
         */
        @Override
        public Result doInBackground(BinaryBitmap... binaryBitmaps) {
            QRCodeReader qrDecode = new QRCodeReader();
            Result decode = null;
            try {
                decode = qrDecode.decode(binaryBitmaps[0], null);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
            return decode;
        }

        @Override
        public void onPostExecute(Result result) {
            super.onPostExecute(result);
            // A null result means decoding failed, so nothing is opened.
            if (result == null) {
                return;
            }
            // The decoded text is treated as a URI, so ACTION_VIEW lets the system choose a
            // handler for it. startActivity belongs to the enclosing fragment, which must still be
            // attached when the task finishes.
            Uri uri = Uri.parse(result.getText());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }


}
