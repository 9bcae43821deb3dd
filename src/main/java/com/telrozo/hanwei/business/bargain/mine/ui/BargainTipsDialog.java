/*
 * Shows a bargain result popup built from the public fields, which the caller fills through the
 * setters before the dialog is shown. onViewCreated reads those fields once and turns them into
 * the header texts, a price line and a cut line with styled amounts, and a bubble progress bar.
 * Setting a field after the view exists does not redraw anything. The main button hands the cut
 * amount to the ConfirmListener and closes the dialog, while the cancel icon only closes it.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;

public class BargainTipsDialog extends DialogFragment{

    /**
     * Passed unchanged to onConfirm; an empty value or exactly "0.00" selects the no-cut text and
     * the reply button label instead of the buy label.
     */
    public String cutAmount;

    public String price;

    public String nickname;

    /**
     * Holds the header and middle texts joined by the first "|".
     */
    public String textParts;

    /**
     * Label shown inside the progress bubble.
     */
    public String highlight;

    /**
     * Fraction of the bar to fill; BubbleProgressView clamps it to 0..1.
     */
    public float progress;

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setCutAmount(String cutAmount) {
        this.cutAmount = cutAmount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTextParts(String textParts) {
        this.textParts = textParts;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs while the dialog's content is still unset, so the title strip can be removed; the
        // transparent background lets only the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.bargain_tips_dialog_layout,container,true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView tvHead = view.findViewById(R.id.tv_head_text);
        AppCompatTextView tvMiddle = view.findViewById(R.id.tv_middle_text);
        AppCompatTextView tvPriceText = view.findViewById(R.id.tv_price);
        AppCompatTextView tvCutPrice = view.findViewById(R.id.tv_cut_price);
        BubbleProgressView progressView = view.findViewById(R.id.progress);
        SuperButton pay = view.findViewById(R.id.sb_pay);
        // With no listener set, a tap does nothing, not even dismiss.
        pay.setOnClickListener(v->{
            if (listener != null) {
                listener.onConfirm(cutAmount);
                dismiss();
            }
        });
        IconFontTextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v -> dismiss());
        // Splits at the first "|": "Well done|Invite more" puts "Well done" in the head and
        // "Invite more" in the middle. Without a "|", both views keep their layout text.
        if (!TextUtils.isEmpty(textParts) && textParts.contains("|")) {
            tvHead.setText(textParts.substring(0,textParts.indexOf("|")));
            tvMiddle.setText(textParts.substring(textParts.indexOf("|") + 1));
        }

        String priceText = getActivity().getString(R.string.bargain_tip_cur_price, price);
        SpannableString primStr = new SpannableString(priceText);
        // The amount span runs from just after the first "¥" to the first "元". For example, in
        // "¥12.50元" start is 1 and end is 6, covering "12.50". The formatted text must have "元"
        // after "¥" for the range to be valid.
        int start = priceText.indexOf("¥")+1;
        int end = priceText.indexOf("元");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E53935"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        primStr.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        primStr.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceText.setText(primStr);

        // The single red colorSpan is reused in a second SpannableString here.
        if (!TextUtils.isEmpty(cutAmount) && !"0.00".equals(cutAmount)) {
            String tvCutString = getActivity().getString(R.string.bargain_tip_success_cut, nickname, cutAmount);
            SpannableString doneSpan = new SpannableString(tvCutString);
            int startSpanlow = tvCutString.indexOf("¥")+1;
            // Uses lastIndexOf, so the span ends at the last "元" even if the nickname or text
            // contains an earlier one.
            int endSpanlow = tvCutString.lastIndexOf("元");
            doneSpan.setSpan(colorSpan,startSpanlow, endSpanlow, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCutPrice.setText(doneSpan);
            pay.setText(getActivity().getString(R.string.bargain_im_want_buy));
        } else {
            String tvCutString = getActivity().getString(R.string.bargain_tip_nocut, nickname);
            SpannableString doneSpan = new SpannableString(tvCutString);
            int startSpanlow = tvCutString.indexOf("¥")+1;
            int endSpanlow = tvCutString.lastIndexOf("元");
            doneSpan.setSpan(colorSpan,startSpanlow, endSpanlow, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCutPrice.setText(doneSpan);
            pay.setText(getActivity().getString(R.string.bargain_reply_cut));
        }

        // The view clamps progress and draws highlight in its bubble.
        progressView.setProgress(progress,highlight);
    }

    public interface ConfirmListener {
        /**
         * Receives the cut amount as the raw string, not a parsed number.
         */
        void onConfirm(String cuttedPrice);
    }
}
