package app.ui.click;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.ao;
import com.unionpay.mobile.android.views.order.AbstractMethod;
import com.unionpay.mobile.android.views.order.i_2;

public final class RegisterClickListener implements View.OnClickListener {

    public final i_2 loginPage;

    public RegisterClickListener(i_2 page) {
        loginPage = page;
    }

    @Override
    public final void onClick(View v) {
        if (loginPage.e_4 != null) {
            AbstractMethod.a(loginPage.a, "login_by_register");
            String label = AbstractMethod.a(loginPage.i, "label");
            String href = AbstractMethod.a(loginPage.i, "href");
            ((ao.a_2) loginPage.e_4).this$0.b(label, href);
        }
    }
}
