/*
 * Walks the app from its launcher activity under Robolectric with native graphics, against a local
 * BackendServer, printing and saving each screen it reaches. follow builds each activity from the
 * Intent the previous one started, waits for it to start another, taps the ids TAPS lists for
 * screens that wait on the user, and captures the screen. waitForNext is where time passes: it
 * idles the main looper and reports new toasts. current holds the shown activity's controller so
 * that leave can pause and stop it before the next is built. Failures after the launcher are
 * printed by stop instead of failing the test.
 */
package com.telrozo.hanwei.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ServiceFactory;
import backend.BackendServer;

/**
 * The start: runs the manifest's launcher activity through App under Robolectric, with the backend
 * stand-in, and walks the start flow (launch → guide with the privacy dialog → splash → main),
 * following each activity the app starts. For each screen it prints the class and the texts shown
 * and saves target/screens/NN-Class.png. Then, given -Dstart.route=/view/... or a hanwei://view/...
 * link, it opens that screen through ServiceFactory.openUrl and shows it the same way.
 * -Dstart.phone=13800000000 first logs that phone in through the stand-in's SMS flow.
 * <p>
 * Run: mvn -B test -Dtest=StartApp [-Dstart.route=/view/goodsDetail?spu_id=1] [-Dstart.phone=...]
 * Its name matches none of surefire's default includes, so a plain test run leaves it out. It fails
 * only when the launcher itself can't start; elsewhere it prints where the flow stops and why.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Taps the start flow makes on a screen (view id names, in order), by activity class name. */
    private static final Map<String, String[]> TAPS = new HashMap<>();

    static {
        // Only GuideActivity has taps; other screens must move on by themselves or the flow ends
        // at them.
        TAPS.put("GuideActivity", new String[]{"secret_agreement_confirm_button", "guide_ar_start"});
    }

    /**
     * Step of each wait round: the looper clock advances this much, then the thread sleeps as
     * long.
     */
    private static final long TICK_MS = 20;
    /** How long a screen may take before it counts as shown. */
    private static final long SETTLE_MS = 1500;
    /** How long to wait for a screen to open the next one. */
    private static final long NEXT_MS = 6000;

    /**
     * Resolved against user.dir, so the pictures land under the directory the run started from.
     */
    private final File screens = new File(System.getProperty("user.dir"), "target/screens");
    private Application app;
    /**
     * Counts captured screens; capture numbers the picture files from it.
     */
    private int screenCount;
    /**
     * Last seen ShadowToast count; reportToasts prints only when it changes.
     */
    private int toastCount;
    private ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Old pictures are deleted so the folder holds only this run; listFiles returns null when
        // the folder can't be listed, hence the empty array.
        screens.mkdirs();
        File[] old = screens.listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        BackendServer server = LocalBackend.start();
        try {
            System.out.println("[start] backend stand-in at " + server.baseUrl());
            // Empty means no login, so the flow runs as a signed-out user.
            String phone = System.getProperty("start.phone", "").trim();
            if (!phone.isEmpty()) {
                LocalBackend.login(server, phone);
                System.out.println("[start] logged in as " + phone);
            }

            // Resolving MAIN/LAUNCHER within the app's own package finds the manifest's launcher
            // activity.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            if (info == null || info.activityInfo == null) {
                throw new AssertionError("the manifest names no launcher activity");
            }
            launcher.setClassName(app.getPackageName(), info.activityInfo.name);
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // true makes a failure to start this first activity fail the test; later screens only
            // print their failure.
            follow(launcher, true);

            String route = System.getProperty("start.route", "").trim();
            if (!route.isEmpty()) {
                String link = route.startsWith("/") ? "hanwei:/" + route : route;
                System.out.println("[start] opening " + link + " through ServiceFactory.openUrl");
                // The last shown activity is the context, or the application when none is held.
                Activity from = current != null ? current.get() : null;
                try {
                    ServiceFactory.openUrl(from != null ? from : app, link, null);
                    Intent next = waitForNext(NEXT_MS);
                    if (next == null) {
                        System.out.println("[start] " + link + " opened no screen");
                    } else {
                        follow(next, false);
                    }
                } catch (Throwable t) {
                    stop("opening " + link + " failed", t);
                }
            }
        } finally {
            // The server is stopped and the count printed even when the walk threw.
            server.stop();
            System.out.println("[start] " + screenCount + " screen(s) saved under " + screens.getPath());
        }
    }

    /** Shows intent's activity, then each activity it starts in turn, until none comes. */
    private void follow(Intent intent, boolean launcher) {
        // Each round shows one activity; intent becomes the next started Intent, or null to end.
        while (intent != null) {
            // An Intent without a component names no app class to build, so the walk stops.
            if (intent.getComponent() == null) {
                System.out.println("[start] the app started " + intent + " (outside the app); the flow stops here");
                return;
            }
            String name = intent.getComponent().getClassName();
            ActivityController<? extends Activity> controller;
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                // The screen being left is paused and stopped before the next is built, and
                // current is cleared so that a failed build leaves nothing to leave twice.
                leave(current);
                current = null;
                // setup takes the activity through create, start, postCreate, resume and visible.
                controller = Robolectric.buildActivity(type, intent).setup();
            } catch (Throwable t) {
                if (launcher) {
                    throw new AssertionError("the launcher " + name + " can't start", t);
                }
                stop(name + " can't start", t);
                return;
            }
            // Only the very first screen counts as the launcher.
            launcher = false;
            current = controller;
            Activity activity = controller.get();
            try {
                // A screen that starts the next one by itself within SETTLE_MS is treated as
                // passing through.
                Intent next = waitForNext(SETTLE_MS);
                String[] taps = TAPS.get(activity.getClass().getSimpleName());
                // A screen with taps is captured first, as it waits for the user. Each tap gets
                // 300 ms to start a new screen before the next id is tried, then NEXT_MS more
                // after the last.
                if (next == null && taps != null) {
                    capture(activity);
                    for (String tap : taps) {
                        tap(activity, tap);
                        next = waitForNext(300);
                        if (next != null) {
                            break;
                        }
                    }
                    if (next == null) {
                        next = waitForNext(NEXT_MS);
                    }
                } else {
                    // Other screens get NEXT_MS more and are captured afterwards, so data loaded
                    // in the meantime shows.
                    if (next == null) {
                        next = waitForNext(NEXT_MS);
                    }
                    capture(activity);
                }
                if (next == null) {
                    // Worked: (1500 + 6000) / 1000 is 7 in integer division, printed as 7 s.
                    System.out.println("[start] " + name + " opened no other screen within "
                            + (SETTLE_MS + NEXT_MS) / 1000 + " s; the flow ends here");
                }
                intent = next;
            } catch (Throwable t) {
                stop(name + " failed while shown", t);
                return;
            }
        }
    }

    /** Lets the main looper and the app's own threads run until an activity is started or ms pass. */
    private Intent waitForNext(long ms) throws InterruptedException {
        // Each round advances the looper by TICK_MS, reports toasts and checks for a started
        // activity; the real sleep gives the app's threads time to post their replies.
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MS));
            reportToasts();
            // getNextStartedActivity removes the Intent it returns, so each start is seen once.
            Intent next = shadowOf(app).getNextStartedActivity();
            // At least one round always runs, so even a wait of 0 ms checks once.
            if (next != null || System.currentTimeMillis() >= end) {
                return next;
            }
            Thread.sleep(TICK_MS);
        }
    }

    // The app's own toasts carry a custom view (Toast.setView); only getView shows their text.
    @SuppressWarnings("deprecation")
    private void reportToasts() {
        int count = ShadowToast.shownToastCount();
        // Only the latest toast is read, so several toasts within one round print as one line with
        // the last one's text.
        if (count != toastCount) {
            toastCount = count;
            String text = ShadowToast.getTextOfLatestToast();
            // shownOnly is false because a toast's view is not attached to a window, where isShown
            // would fail; views whose own visibility is not VISIBLE are still skipped.
            if (text == null && ShadowToast.getLatestToast().getView() != null) {
                List<String> texts = new ArrayList<>();
                texts(ShadowToast.getLatestToast().getView(), texts, false);
                text = String.join(" ", texts);
            }
            System.out.println("[start]   toast: " + text);
        }
    }

    /** Clicks the view named id on the screen or in one of its dialogs. */
    private void tap(Activity activity, String id) {
        // getIdentifier returns 0 for an unknown name, which leaves view null and prints a miss.
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = null;
        // Dialog roots come first, so a matching id in a dialog wins over the screen's own.
        for (View root : roots(activity)) {
            if (view == null && resId != 0) {
                view = root.findViewById(resId);
            }
        }
        if (view == null) {
            System.out.println("[start]   no view '" + id + "' on " + activity.getClass().getSimpleName() + " to tap");
            return;
        }
        System.out.println("[start]   tap " + id);
        view.performClick();
    }

    /** The showing dialogs' views first, then the screen's. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        // getShownDialogs lists every dialog shown so far; only those still showing, with a
        // window, and owned by this activity or by no activity found are kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Activity owner = owner(dialog);
            if (dialog.isShowing() && dialog.getWindow() != null && (owner == null || owner == activity)) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /**
     * Returns the dialog's owner activity if set, else the first Activity found by unwrapping its
     * ContextWrapper chain, or null when the chain ends without one.
     */
    private static Activity owner(Dialog dialog) {
        if (dialog.getOwnerActivity() != null) {
            return dialog.getOwnerActivity();
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Prints the screen's class and shown texts and saves its picture, dialogs drawn over it. */
    private void capture(Activity activity) {
        // The count rises before any work, so a failed picture still uses up its number.
        screenCount++;
        String simpleName = activity.getClass().getSimpleName();
        System.out.println("[screen " + screenCount + "] " + activity.getClass().getName());
        List<View> roots = roots(activity);
        // Reversed, the screen comes first and its dialogs after, which is both the print order
        // and the drawing order.
        Collections.reverse(roots);
        for (View root : roots) {
            List<String> texts = new ArrayList<>();
            texts(root, texts, true);
            System.out.println("    " + (root == activity.getWindow().getDecorView() ? "texts: " : "dialog: ") + texts);
        }

        try {
            // %02d pads to two digits, so screen 3 from GuideActivity is saved as
            // 03-GuideActivity.png.
            draw(activity, roots, new File(screens, String.format("%02d-%s.png", screenCount, simpleName)));
        } catch (Throwable t) {
            System.out.println("    no picture: " + t);
        }
    }

    private void draw(Activity activity, List<View> roots, File file) throws IOException {
        // The bitmap has the display's size: 360×640 dp at xhdpi is 720×1280 px.
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // A root that was never laid out is measured within the screen and laid out at its
            // measured size so that it can be drawn.
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            // save and restore keep one root's translation from shifting the next.
            canvas.save();
            if (root != activity.getWindow().getDecorView()) {
                // Before each dialog the whole canvas gets a translucent black wash, then the
                // dialog is centred; for example, a 600 px wide dialog on 720 px starts at x = 60.
                canvas.drawColor(0x99000000);
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    picture: " + file.getPath());
    }

    private static void texts(View view, List<String> texts, boolean shownOnly) {
        // With shownOnly, a view counts only if it and all its ancestors are visible and it is
        // attached; without it, only its own visibility is checked. A skipped view hides its whole
        // subtree.
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                // Newlines become spaces so each list prints on one line.
                texts.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts, shownOnly);
            }
        }
    }

    /** Moves the screen being left to the background, and ends it if it has finished itself. */
    private static void leave(ActivityController<? extends Activity> controller) {
        if (controller == null) {
            return;
        }
        try {
            // pause then stop moves the screen to the background; it is destroyed only if it has
            // called finish, so screens left in the back stack stay alive.
            controller.pause().stop();
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
        } catch (Throwable t) {
            // A failure while leaving is printed and the walk goes on.
            System.out.println("[start]   leaving " + controller.get().getClass().getSimpleName() + " failed: " + t);
        }
    }

    private static void stop(String what, Throwable t) {
        Throwable cause = t;
        // Follows the causes to the innermost one, stopping on a throwable whose cause is itself.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        System.out.println("[start] the flow stops: " + what + ": " + cause);
        StackTraceElement[] trace = cause.getStackTrace();
        // Prints at most eight frames of the innermost cause.
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            System.out.println("        at " + trace[i]);
        }
    }
}
