/*
 * Builds a horizontal row: an EditText that takes all spare width, then an icon-font view showing
 * a cross that starts hidden. The two helpers wired in initView, ClearButtonTextWatcher and
 * ClearButtonClickListener, drive the icon. They share the public fields editText, iconView, mode
 * and textWatcher. Callers reach the input through the wrapper's setters, or directly through
 * getEditext.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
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
        // This constructor has no attrs, so text size, colour and hint stay at the EditText's
        // defaults.
        initView(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The layout's text size, colour and hint are the input's (attrs in ascending id order).
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.hint});
        // The size is guarded because getDimension's default of 0 would shrink the text to nothing
        // when the layout sets no size.
        if (array.hasValue(0)) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(0, 0));
        }
        // getColorStateList gives null when the layout sets no colour, which leaves the EditText's
        // own colour in place.
        ColorStateList textColor = array.getColorStateList(1);
        if (textColor != null) {
            editText.setTextColor(textColor);
        }
        // Set unconditionally: with no hint in the layout getText gives null, which leaves the
        // input without a hint.
        editText.setHint(array.getText(2));
        // The typed array must not be read after it is recycled.
        array.recycle();
    }

    /**
     * Both constructors call this before reading attrs, so the attrs code can rely on editText
     * already existing.
     */
    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        // The dropped background's top and bottom padding would push the text out of a low box.
        editText.setPadding(editText.getPaddingLeft(), 0, editText.getPaddingRight(), 0);
        // A width of 0 with weight 1 lets the input take whatever width the icon leaves over.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iconView = new IconFontTextView(context);
        iconView.setText("\u00d7");
        iconView.setVisibility(View.GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Both helpers are handed this whole view rather than a child.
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
        // Moves the cursor past the last character, e.g. to index 3 after "abc"; this is skipped
        // for null.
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
        // Only stores the watcher; nothing here registers it on editText.
        this.textWatcher = textWatcher;
    }

    public void setRequestFocus(boolean requestFocus) {
        // Passing false does nothing; it never clears focus.
        if (requestFocus) {
            editText.requestFocus();
        }
    }
}
