/*
 * Once registered as Application lifecycle callbacks, keeps every created activity in a static
 * synchronized list, adding on create and removing on destroy, so the whole stack can be finished
 * or the process ended. The other lifecycle callbacks do nothing.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every ActivityStack instance shares the same list.
     */
    public static List<Activity> activities = Collections.synchronizedList(new LinkedList());
    public static ActivityStack instance;

    /**
     * Lazily creates the one instance; synchronized so concurrent first calls cannot create two.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void exitApp() {
        try {
            // All activities are finished before System.exit(0) ends the process; any exception is
            // only printed.
            finishAll();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAll() {
        if (activities == null) {
            return;
        }
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is emptied here because finish() leaves the matching destroy callbacks for
        // later.
        activities.clear();
    }

    public int getActivityCount() {
        return activities.size();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities == null && activities.isEmpty()) {
            return;
        }
        // Activities no longer in the list, such as after finishAll cleared it, are left alone.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
