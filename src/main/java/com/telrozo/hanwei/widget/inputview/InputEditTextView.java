/*
 * A labelled text-entry row, inflated from input_number_view into this RelativeLayout: a title on
 * the left, an EditText, a unit on the right and an optional bottom line. Every constructor passes
 * to init, which reads the inputNumberView attributes and applies only those that were set,
 * treating -1 or an empty string as unset. When a unit is present, setupClickToFocus makes a tap
 * anywhere on the row focus the field and open the keyboard. After construction, callers use the
 * getters and setters to read and change the field.
 */
package com.telrozo.hanwei.widget.inputview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;

public class InputEditTextView extends RelativeLayout {
    public String title;//左侧标题
    public float titleSize;//左侧标题的字体大小
    public int titleColor;//左侧标题的字体颜色

    public String text;//输入框的默认内容
    public float textSize;//输入框内容的字体大小
    public int textColor;//输入框内容的字体颜色

    public String hint;//暗提示
    public int hintColor;//暗提示的字体颜色

    public String unit;//右侧单位的显示内容
    public float unitSize;//右侧单位的字体大小
    public int unitColor;//右侧单位的字体颜色

    /**
     * -1 means no length limit; init installs a LengthFilter only for other values.
     */
    public int maxLength=-1;//输入框内容的最大长度

    public boolean showBottomLine;
    public String digits;//允许输入的字符

    public int inputType=-1;

    public TextView titleView;
    public EditText editText;
    public TextView unitView;
    public View bottomLine;

    public Context context;
    public InputEditTextView(Context context) {
        super(context);
        this.context=context;
        init(null, 0);
    }

    public InputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(attrs, 0);
    }

    public InputEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init(attrs, defStyle);
    }

    /**
     * Returns an empty string rather than null when the field has no text.
     */
    public String getEditTextContent() {
        String text="";
        if (editText.getText()!=null){
            text=editText.getText().toString();
        }
        return text;

    }
    /**
     * 获取输入框
     */
    public EditText getInputNum(){
        return editText;
    }


    public void setBottomLine(boolean isShow){
        if (isShow){
            bottomLine.setVisibility(VISIBLE);
        }else {
            bottomLine.setVisibility(GONE);
        }
    }

    /**
     * 设置输入框内容
     *
     * @param input
     */
    public void setInputNum(String input){
        editText.setText(input);
    }

    /**
     * 设置右侧的单位
     */
    public void setInputNumUnit(String unit) {
        // Unlike init, this sets the unit even when it is empty and always installs the
        // click-to-focus handler.
        unitView.setText(unit);
        setupClickToFocus();
    }
    /**
     * Calling this after init installs a key listener that matches the new type, which replaces
     * one built from the digits attribute.
     */
    public void setInputType(int inputType){
        editText.setInputType(inputType);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.input_number_view,this,true);
        titleView=findViewById(R.id.title);
        editText=findViewById(R.id.input);
        unitView=findViewById(R.id.unit);
        bottomLine=findViewById(R.id.bottom_line);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.inputNumberView, defStyle, 0);

        title=a.getString(R.styleable.inputNumberView_inv_title);
        titleSize=a.getDimension(R.styleable.inputNumberView_inv_titleSize,-1);
        titleColor=a.getColor(R.styleable.inputNumberView_inv_titleColor,-1);

        text=a.getString(R.styleable.inputNumberView_inv_text);
        textSize=a.getDimension(R.styleable.inputNumberView_inv_textSize,-1);
        textColor=a.getColor(R.styleable.inputNumberView_inv_textColor,-1);

        hint=a.getString(R.styleable.inputNumberView_inv_hint);
        hintColor=a.getColor(R.styleable.inputNumberView_inv_hintColor,-1);

        unit=a.getString(R.styleable.inputNumberView_inv_unit);
        unitSize=a.getDimension(R.styleable.inputNumberView_inv_unitSize,-1);
        unitColor=a.getColor(R.styleable.inputNumberView_inv_unitColor,-1);

        maxLength=a.getInt(R.styleable.inputNumberView_inv_maxLength,-1);
        digits=a.getString(R.styleable.inputNumberView_inv_digits);

        showBottomLine=a.getBoolean(R.styleable.inputNumberView_inv_showBottomLine,true);
        inputType =a.getInteger(R.styleable.inputNumberView_inv_inputType, InputType.TYPE_CLASS_TEXT);
        // Every value is copied into a field before recycle, after which the TypedArray must not
        // be read.
        a.recycle();

        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if (titleSize!=-1){
            // getDimension returns pixels while setTextSize takes sp, hence the conversion back
            // through pxToSp.
            titleView.setTextSize(pxToSp(context,titleSize));
        }
        if (titleColor!=-1){
            titleView.setTextColor(titleColor);
        }

        if (!TextUtils.isEmpty(text)){
            editText.setText(text);
        }
        if (textSize!=-1){
            editText.setTextSize(pxToSp(context, textSize));
        }
        if (textColor!=-1){
            editText.setTextColor(textColor);
        }

        if (!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        if (hintColor!=-1){
            editText.setHintTextColor(hintColor);
        }

        if (maxLength!=-1){
            // This replaces the field's whole filter array, so any filters the EditText got from
            // the layout are dropped.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        if(!TextUtils.isEmpty(unit)){
            unitView.setText(unit);
            setupClickToFocus();
        }
        if (unitSize!=-1){
            unitView.setTextSize(pxToSp(context,unitSize));
        }
        if (unitColor!=-1){
            unitView.setTextColor(unitColor);
        }
        
        // The input type is applied before the key listener, so when digits is set, the field ends
        // up with the DigitsKeyListener's own input type.
        editText.setInputType(inputType);
        if (!TextUtils.isEmpty(digits)){
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }


        bottomLine.setVisibility(showBottomLine?VISIBLE:GONE);

    }

    public void setupClickToFocus() {
        // The new params carry no RelativeLayout rules, so any placement rules the layout gave the
        // field are replaced by plain wrap-content sizing.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        // Installed on this whole view: a tap makes the field focusable, focuses it, moves the
        // cursor to the end and asks InputMethodManager to show the keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                if (!TextUtils.isEmpty(editText.getEditableText()))
                    editText.setSelection(editText.getEditableText().length());
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 根据手机的字体缩放从 px 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float px) {
        // Divides by scaledDensity and rounds half up: 41 px at scaledDensity 3 gives 13.67 + 0.5
        // = 14.17, which is cast to 14 sp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }

}
