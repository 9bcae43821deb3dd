package usercenter.givepointdetail.ui;

import com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui.GivePointDetailActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

/**
 * Pull-to-refresh handler. It always restarts from the first page.
 */
public class GivePointDetailRefreshListener implements c_2 {

    public final GivePointDetailActivity activity;

    public GivePointDetailRefreshListener(GivePointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // The page is reset before reloading, so reloadPage requests page 1 and not the page after
        // the last load.
        activity.page = 1;
        GivePointDetailActivity.reloadPage(activity);
    }
}
