package app.tencent.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the QQ Connect SDK client (com.tencent.tauth.Tencent), which no registry serves.
 * Shares go to the QQ app as a plain ACTION_SEND intent when QQ is installed; otherwise the listener
 * gets an error. The last request is kept in {@link #lastShare}.
 */
public class TencentClient {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** The last share request: the params handed to shareToQQ/shareToQzone, plus "scene". */
    public static Bundle lastShare;

    public final String appId;
    public final Context context;
    public String accessToken;
    public String expiresIn;
    public String openId;

    private TencentClient(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static TencentClient createInstance(String appId, Context context) {
        return new TencentClient(appId, context.getApplicationContext());
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void shareToQQ(Activity activity, Bundle params, UiListener listener) {
        send(activity, params, "qq", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, UiListener listener) {
        send(activity, params, "qzone", listener);
    }

    private void send(Activity activity, Bundle params, String scene, UiListener listener) {
        Bundle request = new Bundle(params);
        request.putString("scene", scene);
        lastShare = request;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.setType("text/plain");
        StringBuilder text = new StringBuilder();
        append(text, params.getString("title"));
        append(text, params.getString("summary"));
        append(text, params.getString("targetUrl"));
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        String image = params.getString("imageLocalUrl");
        ArrayList<String> images = params.getStringArrayList("imageUrl");
        if (image == null && images != null && !images.isEmpty()) {
            image = images.get(0);
        }
        if (image == null) {
            image = params.getString("imageUrl");
        }
        if (image != null) {
            intent.putExtra("image_path", image);
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(new UiError(-6, "QQ is not installed", scene));
            return;
        }
        activity.startActivity(intent);
        // Completes as soon as QQ is launched, while the real SDK reports the outcome only after
        // QQ returns, through onActivityResult handling.
        listener.onComplete(request);
    }

    private static void append(StringBuilder text, String part) {
        if (part != null && part.length() != 0) {
            if (text.length() != 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }
}
