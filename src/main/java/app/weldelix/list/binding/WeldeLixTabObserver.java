/*
 * Observer for the tab bean that calls setupPagesOf on the host activity with true for any list
 * type other than 1, and false for 1. A null value fails at getListType.
 */
package app.weldelix.list.binding;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixTabBean;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.ui.WeldeLixListActivity;

public class WeldeLixTabObserver implements Observer {
    public final WeldeLixListActivity hostActivity;

    public WeldeLixTabObserver(WeldeLixListActivity instance) {
        hostActivity = instance;
    }

    @Override
    public void onChanged(Object tabBean) {
        WeldeLixListActivity.setupPagesOf(hostActivity, ((WeldeLixTabBean) tabBean).getListType() != 1);
    }
}
