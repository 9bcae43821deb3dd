package app.weldelix.list.binding;

import com.telrozo.hanwei.business.weldelix.spellgrouplist.ui.WeldeLixListActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class WeldeLixRefreshListener implements c_2 {
    public final WeldeLixListActivity hostActivity;

    public WeldeLixRefreshListener(WeldeLixListActivity instance) {
        hostActivity = instance;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Every callback reloads the host activity's data; the refreshLayout argument is not used.
        WeldeLixListActivity.loadData(hostActivity);
    }
}
