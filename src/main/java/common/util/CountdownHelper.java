/*
 * Static helpers used across screens, most of them paired with an alias that only delegates
 * (startCountdown, isEmptyString, isEmptyList, setupScrollListener, loadDrawable). The payment
 * path runs from requestPay, which fills RequestParams from the Order and PayType, into send,
 * which wraps them in a JSON envelope and starts a new HttpRequestThread, whose reply reaches a
 * PayRequestHandler. The other helpers keep no state and act only on the views passed in.
 */
package common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.tellevik.upbc.cashier.core.model.Order;
import com.tellevik.upbc.cashier.core.model.PayType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

import app.cashier.pay.PayCallback;
import app.cashier.pay.PayRequestHandler;
import app.cashier.util.HttpRequestThread;
import app.cashier.util.RequestParams;
import app.cashier.util.ResponseCallback;
import list.scroll.AppBarToTopListener;
import list.scroll.ScrollBackVisibilityListener;

/**
 * Small shared helpers: countdown start, emptiness checks, the list "back to top" button,
 * animated drawee resources and the cashier gateway call.
 */
public class CountdownHelper {

    /**
     * Runs the countdown for the given milliseconds; zero or less stops it and shows zero.
     */
    public static void start(long millis, CountdownView countdownView) {
        // Only a positive remainder starts the view, so an expired countdown (0 or negative
        // millis) never calls start.
        if (millis > 0) {
            countdownView.start(millis);
        } else {
            countdownView.stop();
            countdownView.reset();
        }
    }

    public static void startCountdown(long millis, CountdownView countdownView) {
        start(millis, countdownView);
    }

    public static boolean isEmpty(CharSequence text) {
        // TextUtils.isEmpty is true for null or length 0 only; a text of blanks such as " " counts
        // as not empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyString(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    /**
     * True when the value is there: not null, and not an empty text or collection.
     */
    public static boolean check(Object value) {
        if (value == null) {
            return false;
        }
        // Tested in this order: null, text, collection. For example, "" and an empty list give
        // false, " " gives true, and any other object, even an empty Map or the number 0, gives
        // true.
        if (value instanceof CharSequence) {
            return !isEmpty((CharSequence) value);
        }
        if (value instanceof Collection) {
            return !isEmpty((Collection<?>) value);
        }
        return true;
    }

    /**
     * Vertical distance the list has scrolled from its top.
     */
    public static int getScrollDistance(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollOffset();
    }

    /**
     * viewToTop shows once the list has scrolled more than a screen height, and a tap on it
     * scrolls the list and expands the app bar back to the top.
     */
    public static void setupScrollToTop(Context context, RecyclerView recyclerView, View viewToTop, AppBarLayout appBarLayout) {
        // The threshold is the screen height in pixels, read once here, so it does not follow a
        // later rotation or resize.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        viewToTop.setOnClickListener(new AppBarToTopListener(recyclerView, appBarLayout));
        // addOnScrollListener adds to the list's listeners, so calling this twice stacks two
        // visibility listeners, while the click listener is simply replaced.
        recyclerView.addOnScrollListener(new ScrollBackVisibilityListener(screenHeight, viewToTop));
    }

    public static void setupScrollListener(Context context, RecyclerView recyclerView, View viewToTop, AppBarLayout appBarLayout) {
        setupScrollToTop(context, recyclerView, viewToTop, appBarLayout);
    }

    /**
     * Plays an animated (webp/gif) drawable resource in the drawee, looping.
     */
    public static void setDrawableRes(SimpleDraweeView draweeView, int resId) {
        Uri uri = UriUtil.getUriForResourceId(resId);
        // Passing the old controller lets Fresco's builder reuse it instead of making a new one;
        // auto-play starts the animation as soon as it is loaded.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .build());
    }

    public static void loadDrawable(SimpleDraweeView draweeView, int resId) {
        setDrawableRes(draweeView, resId);
    }

    /**
     * Posts one gateway call on a worker thread: the body names the method and merchant and
     * carries the business content; the result goes to callback on that thread.
     */
    public static void send(String method, String busiMerNo, JSONObject content, ResponseCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            body.put("busiMerNo", busiMerNo);
            // content travels as a string of JSON inside the body, not as a nested object; a null
            // content is sent as "{}".
            body.put("content", content == null ? "{}" : content.toString());
            body.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.getMessage();
        }
        // Each call starts its own thread, so the replies of several calls may arrive in any
        // order.
        new HttpRequestThread(new StringBuilder(body.toString()), callback).start();
    }

    /**
     * Asks the gateway for the pay data of the chosen channel; PayRequestHandler then hands it to
     * the WeChat mini program, UnifyPay or UnionPay and reports through callback.
     */
    public static void requestPay(Context context, PayType payType, Order order, PayCallback callback) {
        RequestParams params = new RequestParams();
        // Order fields are read directly, so order and payType must not be null; busiMerNo goes
        // both into content and into the envelope.
        params.put("token", order.token);
        params.put("gwId", order.gwId);
        params.put("busiMerNo", order.busiMerNo);
        params.put("merOrdrNo", order.merOrdrNo);
        params.put("merPayType", payType.code);
        send("tellevik.upbc.cashier.trade.pay", order.busiMerNo, params.json,
                new PayRequestHandler(callback, payType, order, context));
    }
}
