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
            MainActivity.selectTabFromActivity(activity, 1);
        } else if (intMode == 2) {
            // Mode 2 opens tab 2 for levels up to 5 except 4. Level 4 and levels above 5 open tab
            // 3. Other modes do nothing.
            if (activity.userInfo.getLevel() <= 5 && activity.userInfo.getLevel() != 4) {
                MainActivity.selectTabFromActivity(activity, 2);
            } else {
                MainActivity.selectTabFromActivity(activity, 3);
            }
        }
    }
}
