/*
 * Handles a tap on a pay-type row. It stores that row's type as the dialog's selection, then
 * passes the type to every PayItemView's select so each row can update to match. It relies on
 * payItemViews, which onCreateView fills before its simulated tap.
 */
package app.cashier.dialog;

import android.view.View;

import com.tellevik.upbc.cashier.core.model.PayType;
import com.tellevik.upbc.cashier.layout.PayItemView;

public class PayTypeClickListener implements View.OnClickListener {
    public final CashierDialog dialog;
    public final PayType payType;

    public PayTypeClickListener(CashierDialog dialog, PayType payType) {
        this.dialog = dialog;
        this.payType = payType;
    }

    @Override
    public void onClick(View v) {
        CashierDialog dialog = this.dialog;
        dialog.selectedPayType = payType;
        PayType payType = this.payType;
        for (PayItemView payItemView : dialog.payItemViews) {
            payItemView.select(payType);
        }
    }
}
