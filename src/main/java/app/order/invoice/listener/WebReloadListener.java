/*
 * Click handler that reloads whatever page the activity's invoice WebView currently holds.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.business.order.invoice.ui.ViewInvoiceWebActivity;

public class WebReloadListener implements View.OnClickListener {

    public final ViewInvoiceWebActivity activity;

    public WebReloadListener(ViewInvoiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
