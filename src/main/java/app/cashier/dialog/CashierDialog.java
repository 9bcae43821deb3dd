/*
 * Concrete cashier sheet that holds the order, the views bound by
 * BaseCashierFragment.onCreateView, and the current pay-type selection. The close button and the
 * back key both open a confirmation alert. Its continue button only closes the alert, and its
 * cancel button reports cancellation and closes the cashier. A pay tap is debounced and needs a
 * selected type. It then shows the loading dialog and hands the order to CommonUtils.requestPay
 * with a DialogPayCallback that reports back later.
 */
package app.cashier.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.tellevik.upbc.cashier.core.model.Order;
import com.tellevik.upbc.cashier.core.model.PayType;
import com.tellevik.upbc.cashier.layout.ExpandableLayout;
import com.tellevik.upbc.cashier.layout.PayItemView;

import app.cashier.util.ToastUtils;
import app.cashier.widget.CashierAlertDialog;
import app.cashier.widget.DismissClickListener;
import app.cashier.widget.DismissClickWrapper;

import java.util.List;

public class CashierDialog extends BaseCashierFragment {

    public TextView amountText;
    public TextView merchantText;
    public TextView subjectText;
    public ExpandableLayout payTypeLayout;

    /**
     * Must be set before the view is created, since onCreateView reads its amount, merchant name,
     * subject and pay types.
     */
    public Order order;
    public List<PayItemView> payItemViews;
    /**
     * Written by PayTypeClickListener; the simulated tap in onCreateView sets it to the first pay
     * type.
     */
    public PayType selectedPayType;


    public final void showExitDialog() {
        CashierAlertDialog.Builder builder = new CashierAlertDialog.Builder(getActivity());
        String message = builder.contentView.getResources().getString(R.string.tellevik_exit_msg);
        builder.messageView.setText(message);
        String okText = builder.contentView.getResources().getString(R.string.tellevik_continue_pay);
        builder.okView.setText(okText);
        builder.okView.setVisibility(View.VISIBLE);
        // Continue closes only the alert and leaves the cashier and its order in place.
        builder.okView.setOnClickListener(new DismissClickListener(builder, null));
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCancelled();
                dismiss();
            }
        };
        String cancelText = builder.contentView.getResources().getString(R.string.tellevik_cancel);
        builder.divider.setVisibility(View.VISIBLE);
        builder.cancelView.setText(cancelText);
        builder.cancelView.setVisibility(View.VISIBLE);
        builder.cancelView.setOnClickListener(new DismissClickWrapper(builder, cancelListener));
        builder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.dialog.setContentView(builder.contentView);
        builder.dialog.setCancelable(true);
        // The back key can close the alert, but a touch outside it cannot.
        builder.dialog.setCanceledOnTouchOutside(false);
        Window window = builder.dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.tellevik_DialogTheme);
            window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        builder.dialog.show();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up half of a back press opens the alert, so one press gives one alert;
        // returning true consumes every key, so back never closes the cashier directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitDialog();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tellevik_fc_iv_close) {//关闭支付窗口
            showExitDialog();
        } else if (id == R.id.tellevik_fc_b_pay) {//支付按钮
            long time = SystemClock.uptimeMillis();
            // Example: a previous tap at 4400 ms and this one at 5000 gives timeD 600, so it is
            // ignored; a tap at 5600 gives 1200 and proceeds. A lastClickTime of 0 means there was
            // no earlier tap.
            long timeD = time - lastClickTime;
            // ignore repeated taps on the pay button within one second
            if (lastClickedId == R.id.tellevik_fc_b_pay && (0 < lastClickTime && timeD < 1000)) {
                return;
            }
            lastClickTime = time;
            lastClickedId = R.id.tellevik_fc_b_pay;
            // The tap time is recorded before this check, so a tap rejected for having no
            // selection still starts the one-second window.
            if (selectedPayType == null) {
                ToastUtils.showToast(getActivity(), "请选择支付方式");
                return;
            }

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                try {
                    // A failed show is swallowed so that the payment request still goes out.
                    loadingDialog.show(activity.getFragmentManager(), "TELLEVIK_LOADING");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // Each supported type is passed on with a fresh callback; any other type sends no
            // request.
            switch (selectedPayType) {
                case WX:
                    CommonUtils.requestPay(getActivity(), PayType.WX, order, new DialogPayCallback(this));
                    break;
                case ALIPAY:
                    CommonUtils.requestPay(getActivity(), PayType.ALIPAY, order, new DialogPayCallback(this));
                    break;
                case CUPPAY:
                    CommonUtils.requestPay(getActivity(), PayType.CUPPAY, order, new DialogPayCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

}
