package collect.adapter;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class CollectSelectListener implements c_2 {
    public final CollectListActivity activity;

    public CollectSelectListener(CollectListActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call reloads the whole collection list, and the argument is not used.
     */
    @Override
    public void a(i_2 refreshlayout) {
        CollectListActivity.reloadList(activity);
    }
}
