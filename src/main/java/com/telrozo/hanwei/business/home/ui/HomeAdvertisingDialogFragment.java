/*
 * Shows one advertising image in a centered dialog with a close button. The caller hands in the
 * ad, its position and a close listener through setData before the dialog content is built.
 * exInitFragmentDialog then loads the image and wires the click handlers, and onDismiss reports
 * the position back to the listener.
 */
package com.telrozo.hanwei.business.home.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeAdvertisingBean;

import app.imageloader.config.ImageRequest;
import app.home.adapter.AdvertisingCloseListener;
import app.home.adapter.AdvertisingJumpListener;

public class HomeAdvertisingDialogFragment extends BaseDialogFragment {

    public ImageView imageView;

    public HomeAdvertisingBean.ListBean bean;

    public View closeView;

    public OnCloseListener listener;

    public int position;

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.activity_advertising_layout;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void exInitFragmentDialog(View contentView) {
        closeView = contentView.findViewById(R.id.icon_close);
        imageView = contentView.findViewById(R.id.advertising);
        closeView.setOnClickListener(new AdvertisingCloseListener(this));
        // Without an ad the dialog shows an empty image and only the close button gets a handler.
        if (bean != null) {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = imageView;
            builder.url = bean.getImgUrl();
            builder.build().submit();

            // The image is clickable only when the ad has a non-empty jump URL.
            if (!TextUtils.isEmpty(bean.getJumpUrl())) {
                imageView.setOnClickListener(new AdvertisingJumpListener(this));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on each dismissal and passes back the position given in setData; with no listener
        // the dismissal is silent.
        if (listener != null) {
            listener.onClose(position);
        }
    }

    public void setData(HomeAdvertisingBean.ListBean bean, int position, OnCloseListener listener) {
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    public interface OnCloseListener {
        void onClose(int position);
    }
}
