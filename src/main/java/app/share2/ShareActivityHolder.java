/*
 * Plain mutable holder that passes the activity to the title share steps and the plain share
 * steps.
 */
package app.share2;

import com.aldetec.hanwei.common.base.ui.BaseActivity;

public class ShareActivityHolder {

    public BaseActivity activity;

    public ShareActivityHolder(BaseActivity activity){
        this.activity = activity;
    }
}
