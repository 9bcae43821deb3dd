/*
 * Adds nothing to BaseViewModel; it only passes the Application up to its constructor.
 */
package app.usercenter.basevm;

import android.app.Application;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

public class SimpleUserViewModel extends BaseViewModel {

    public SimpleUserViewModel(Application application) {
        super(application);
    }
}
