/*
 * Static helpers used across screens, several of which only forward to CountdownHelper. Permission
 * requests go through a retained headless PermissionFragment. requestPermissions finds or adds
 * that fragment by tag, and the fragment keeps the callback until the result arrives, then reports
 * each permission. The other helpers stand alone and keep no state.
 */
package b.s;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.google.android.material.appbar.AppBarLayout;
import com.tellevik.upbc.cashier.core.model.Order;
import com.tellevik.upbc.cashier.core.model.PayType;

import java.util.Calendar;
import java.util.List;

import app.cashier.pay.PayCallback;
import app.events.StateCallback;
import common.util.CountdownHelper;
import list.scroll.ScrollToTopClickListener;
import list.scroll.ScrollVisibilityListener;

/**
 * Shared static helpers (the app's merged utility class): emptiness checks, countdowns, runtime
 * permissions, the list "back to top" button, wheel hiding, month length and the cashier pay call.
 */
public final class CommonUtils {

    /** True for null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return CountdownHelper.isEmpty(text);
    }

    /** True for null, or an empty text or collection. */
    public static boolean isNullOrEmpty(Object value) {
        return !CountdownHelper.check(value);
    }

    /** True for null or empty text. */
    public static boolean isEmptyString(String text) {
        return TextUtils.isEmpty(text);
    }

    /** True when the text is a colour that Color.parseColor accepts (#RRGGBB, #AARRGGBB or a name). */
    public static boolean isColor(String color) {
        // Empty text is rejected before parsing. parseColor throws IllegalArgumentException for
        // anything it cannot read, and that becomes false.
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Row count of a list that may be null. */
    public static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static void startCountdown(long millis, CountdownView countdownView) {
        CountdownHelper.start(millis, countdownView);
    }

    /**
     * Makes the same CountdownHelper.start call as startCountdown, so either name gives the same
     * result.
     */
    public static void countDown(long millis, CountdownView countdownView) {
        CountdownHelper.start(millis, countdownView);
    }

    /** Days in the month (1-12) of the year. */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, including the time of day, so only the year and month set
        // next decide the result.
        calendar.clear();
        // Calendar months are zero-based, hence month - 1. The calendar is lenient, so month 13
        // rolls over to January of the next year and gives 31. A leap-year February gives 29 and
        // April gives 30.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Hides every view given (null entries are skipped). */
    public static void hideAll(View[] views) {
        // The array itself must not be null; only its entries are checked.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /** True when every permission is already granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every permission is granted; otherwise asks for them with requestCode and returns
     * false, and the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static boolean hasOrRequestPermissions(Activity activity, int requestCode, String[] permissions) {
        // When everything is already granted, no dialog is shown and no result will be delivered.
        if (hasPermissions((Context) activity, permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /**
     * Asks for the permissions and reports each answer: onComplete for a granted one,
     * onStateChanged(shouldShowRationale) for a denied one.
     */
    public static void requestPermissions(FragmentActivity activity, StateCallback callback, String... permissions) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Reuses the fragment an earlier call added to this activity, so the activity never holds
        // two of them.
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(PermissionFragment.TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment synchronously, because a fragment must be attached
            // before its requestPermissions can be called.
            fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNow();
        }
        // A new request replaces any callback still waiting on the fragment.
        fragment.request(callback, permissions);
    }

    /**
     * viewToTop shows once the list has scrolled more than a screen height; a tap jumps to the top.
     */
    public static void setupScrollToTop(Context context, RecyclerView recyclerView, View viewToTop) {
        // The threshold is the display height in pixels, which is passed to
        // ScrollVisibilityListener.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        viewToTop.setOnClickListener(new ScrollToTopClickListener(viewToTop, recyclerView));
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(screenHeight, viewToTop));
    }

    public static void setupScrollToTop(Context context, RecyclerView recyclerView, View viewToTop, AppBarLayout appBarLayout) {
        CountdownHelper.setupScrollToTop(context, recyclerView, viewToTop, appBarLayout);
    }

    public static void requestPay(Context context, PayType payType, Order order, PayCallback callback) {
        CountdownHelper.requestPay(context, payType, order, callback);
    }

    /**
     * Headless fragment that receives the permission answers for one activity.
     */
    public static class PermissionFragment extends Fragment {
        public static final String TAG = "b.s.CommonUtils.PermissionFragment";
        /**
         * Only results carrying this code are handled in onRequestPermissionsResult.
         */
        public static final int REQUEST_CODE = 0x5A;

        /**
         * Set by request and cleared when the matching result arrives; null means no request is
         * waiting.
         */
        public StateCallback callback;

        public void request(StateCallback callback, String[] permissions) {
            this.callback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Copied to a local and cleared before reporting. A new request started from inside
            // the callback therefore keeps its own callback instead of having it cleared
            // afterwards.
            StateCallback callback = this.callback;
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            this.callback = null;
            // Makes one call per permission; for example, two granted and one denied give
            // onComplete twice and onStateChanged once. Empty arrays give no call, but the
            // callback is still dropped.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onComplete();
                } else {
                    // Passes whether a rationale should be shown for this permission.
                    callback.onStateChanged(shouldShowRequestPermissionRationale(permissions[i]));
                }
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained across configuration changes, so a pending callback survives a rotation
            // between the request and its result.
            setRetainInstance(true);
        }
    }
}
