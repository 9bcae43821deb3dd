/*
 * Maps a style number to a title bar built for the stored activity.
 */
package app.titlebar;

import android.app.Activity;

/**
 * TitleBarFactory
 *
 */

public class TitleBarFactory{

    public Activity activity;

    public TitleBarFactory(Activity activity) {
        this.activity = activity;
    }

    public BaseTitleBar createTitleBar(int style) {
        BaseTitleBar titleBar = null;
        // Style 514 gives a SearchTitleBar, 515 an H5TitleBar, and any other value, such as 0, a
        // NormalTitleBar, so the result is never null.
        switch (style) {
            case 514:
                titleBar = new SearchTitleBar(activity);
                break;
            case 515:
                titleBar = new H5TitleBar(activity);
                break;
            default:
                titleBar = new NormalTitleBar(activity);
                break;
        }
        return titleBar;
    }
}
