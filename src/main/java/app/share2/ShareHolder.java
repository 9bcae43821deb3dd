/*
 * Carries the activity and the MessageCallback through the praise share steps. It also offers
 * helpers that report a result and wrap a bitmap in a layout.
 */
package app.share2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.web.bean.JsResponseBean;

import app.util.ServiceFactory;
import jsbridge.webview.MessageCallback;

public class ShareHolder {
    public BaseActivity activity;
    public MessageCallback callback;

    public ShareHolder(BaseActivity activity, MessageCallback callback){
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Always reports result 1, serialised by ServiceFactory.toJsonString; a null callback makes
     * this a no-op. Callers pass the field callback in explicitly.
     */
    public final void sendResult(MessageCallback callback) {
        JsResponseBean responseBean = new JsResponseBean();
        responseBean.setResult(1);
        if (callback != null) {
            callback.handle(ServiceFactory.toJsonString(responseBean));
        }
    }

    /**
     * Inflates a fresh, detached layout on each call and shows the bitmap in its share_flag_image
     * view.
     */
    public final View buildShareView(Context context, Bitmap bitmap) {
        View view = View.inflate(context, R.layout.layout_share_holder, null);
        ImageView shareFlagView = view.findViewById(R.id.share_flag_image);
        shareFlagView.setImageBitmap(bitmap);
        return view;
    }
}
