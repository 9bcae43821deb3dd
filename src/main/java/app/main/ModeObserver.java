package app.main;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.MainActivity;

public class ModeObserver implements Observer {
    public final MainActivity activity;

    public ModeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object mode) {
        Integer intMode = (Integer) mode;
        if (intMode == 1) {
            activity.recreateViews(1);
        } else if (intMode == 2) {
            // Mode 2 builds bar 2 for levels up to 5 except 4. Level 4 and levels above 5 build bar
            // 3. Other modes do nothing.
            if (activity.userInfo.getLevel() <= 5 && activity.userInfo.getLevel() != 4) {
                activity.recreateViews(2);
            } else {
                activity.recreateViews(3);
            }
        }
    }
}
