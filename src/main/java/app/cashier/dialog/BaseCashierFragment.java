/*
 * Base for a payment sheet that slides up from the bottom; its layout code assumes the instance is
 * a CashierDialog. onCreateView inflates the cashier layout and stores its views on the dialog. It
 * fills in the order's amount, merchant name and subject, adds one PayItemView per pay type, and
 * preselects the first pay type by simulating a tap. onStart sizes and anchors the window. Results
 * reach payListener through notifyCancelled and notifySuccess, and the static click fields let the
 * subclass debounce the pay button.
 */
package app.cashier.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.telrozo.hanwei.R;
import com.tellevik.upbc.cashier.core.model.PayType;
import com.tellevik.upbc.cashier.layout.PayItemView;

import app.cashier.widget.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCashierFragment extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener {
    /**
     * May be null; the notify methods then report nothing.
     */
    public TellevikPayListener payListener;
    public View rootView;
    /**
     * The subclass shows this when a payment starts, and dismissLoading hides it when a result
     * arrives.
     */
    public LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    public BaseCashierFragment() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.tellevik_CashierTheme);
    }

    /**
     * Only valid once onCreateView has assigned rootView; the caller's target type decides the
     * cast.
     */
    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public void notifyCancelled() {
        TellevikPayResult result = TellevikPayResult.CANCEL;
        String msg = null;
        if (payListener != null) {
            // msg starts null, so this test always passes and the reported text is always the
            // result's own message.
            if (TextUtils.isEmpty(msg)) {
                msg = result.getMsg();
            }
            payListener.onTellevikPayResult(result, msg);
        }
    }

    public void notifySuccess() {
        TellevikPayResult result = TellevikPayResult.SUCCESS;
        String msg = null;
        if (payListener != null) {
            if (TextUtils.isEmpty(msg)) {
                msg = result.getMsg();
            }
            payListener.onTellevikPayResult(result, msg);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every instance must be a CashierDialog with its order already set, or this cast or the
        // order reads below throw.
        CashierDialog cashier = (CashierDialog) this;
        rootView = inflater.inflate(R.layout.tellevik_fragment_cashier, container);
        ImageView closeButton = findView(R.id.tellevik_fc_iv_close);
        cashier.amountText = findView(R.id.tellevik_fc_tv_amount);
        cashier.merchantText = findView(R.id.tellevik_fc_tv_busi_mer_name);
        cashier.subjectText = findView(R.id.tellevik_fc_tv_subject);
        cashier.payTypeLayout = findView(R.id.tellevik_fc_el_pay_type);
        Button b_pay = findView(R.id.tellevik_fc_b_pay);
        closeButton.setOnClickListener(this);
        b_pay.setOnClickListener(this);

        cashier.amountText.setText(cashier.order.amount);
        cashier.merchantText.setText(cashier.order.merchantName);
        cashier.subjectText.setText(cashier.order.subject);

        List<PayType> payTypes = cashier.order.payTypes;
        cashier.payItemViews = new ArrayList<PayItemView>(payTypes.size());
        for (PayType payType : payTypes) {
            PayItemView payItemView = new PayItemView(getActivity(), payType);
            // Each row gets its own listener bound to its pay type, so a tap selects exactly that
            // type.
            payItemView.setOnClickListener(new PayTypeClickListener(cashier, payType));
            cashier.payItemViews.add(payItemView);
            cashier.payTypeLayout.addItem(payItemView);
        }
        cashier.payTypeLayout.refreshItems();
        // The simulated tap runs PayTypeClickListener, which sets selectedPayType and updates
        // every row; an order with no pay types throws IndexOutOfBoundsException here.
        cashier.payItemViews.get(0).performClick();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Registered once the dialog exists, so back presses reach the subclass's onKey.
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();

                //设置高度
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Integer math multiplies first, so a 2400-pixel-tall screen gives 2400 * 7 / 10 =
                // 1680 pixels.
                lp.height = getResources().getDisplayMetrics().heightPixels * 7 / 10;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.tellevik_CashierAnimStyle);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * These are static, so all cashier instances share the last pay tap, and the value outlives a
     * dismissed dialog.
     */
    public static long lastClickTime;
    public static int lastClickedId = -1;

    public void dismissLoading() {
        // getActivity() is null until the loading dialog has been shown, so a loader that was
        // never shown is not dismissed.
        Activity activity = loadingDialog.getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                // Allowing state loss avoids an IllegalStateException when a result arrives after
                // the activity saved its state; any other exception is swallowed.
                loadingDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                getClass().getSimpleName();
                e.getMessage();
            }
        }

    }


}
