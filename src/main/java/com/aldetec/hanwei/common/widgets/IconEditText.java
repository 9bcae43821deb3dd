package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.ui.ClearButtonClickListener;
import widget.ui.ClearButtonTextWatcher;

/**
 * An input line with an icon at its end. In DELETE mode the icon shows while there is text and
 * clears the text when tapped.
 */
public class IconEditText extends LinearLayout {

    public enum Mode {
        NORMAL,
        DELETE
    }

    public EditText editText;
    public IconFontTextView iconView;
    public Mode mode = Mode.DELETE;
    /**
     * The caller's own watcher; edits are forwarded to it.
     */
    public TextWatcher textWatcher;

    public IconEditText(Context context) {
        super(context);
        initView(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The layout's text colour and hint are the input's.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.hint});
        ColorStateList textColor = array.getColorStateList(0);
        if (textColor != null) {
            editText.setTextColor(textColor);
        }
        editText.setHint(array.getText(1));
        array.recycle();
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iconView = new IconFontTextView(context);
        iconView.setText("\u00d7");
        iconView.setVisibility(View.GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new ClearButtonTextWatcher(this));
        iconView.setOnClickListener(new ClearButtonClickListener(this));
    }

    public EditText getEditext() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        if (text != null) {
            editText.setSelection(editText.length());
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setRequestFocus(boolean requestFocus) {
        if (requestFocus) {
            editText.requestFocus();
        }
    }
}
