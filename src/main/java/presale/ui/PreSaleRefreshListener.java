package presale.ui;

import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class PreSaleRefreshListener implements c_2 {
    public final PreSaleActivity activity;

    public PreSaleRefreshListener(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }


    @Override
    public void a(i_2 refreshLayout) {
        // Every refresh calls refreshData(false) and ignores the layout passed in.
        activity.refreshData(false);
    }
}
