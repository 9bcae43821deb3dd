/*
 * A tappable row with a left label and, on the right, a container holding a hint, a value text and
 * an arrow icon, inflated from select_single_view. init reads the selectSingleView attributes and
 * applies only those that were set, treating -1 or an empty string as unset. It hands clicks on
 * the container to a SelectSingleClickListener built with this view. Afterwards setRightText swaps
 * between the value and the hint, and setIsSelect shows or hides the arrow.
 */
package com.telrozo.hanwei.widget.inputview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;

import app.inputview.SelectSingleClickListener;

public class SelectSingleView extends RelativeLayout {
    /**
     * Changed only through setIsSelect, which also shows or hides the arrow to match.
     */
    public boolean selected=true;
    public String leftLabel;
    public float leftTextSize;
    public int leftTextColor;

    public String hint;
    public int hintGravity;//提示文案的位置
    public float hintSize;
    public int hintColor;

    public String rightTextValue;
    public float rightTextSize;
    public int rightTextColor;

    public boolean showBottomLine;
    public Context context;

    public TextView leftText;//左侧的标题文本
    public RelativeLayout container;//包裹提示文案和右侧文本空间

    public TextView rightHint;//中间的提示内容
    public IconFontTextView arrowIcon;
    public TextView rightText;
    public View bottomLine;

    public OnRightClickListener rightClickListener;

    public SelectSingleView(Context context) {
        super(context);
        this.context = context;
        init(null, 0);
    }

    public SelectSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs, 0);
    }

    public SelectSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs, defStyle);
    }

    /**
     * rightText is bound in init, so after construction this returns the value text, which may be
     * empty while only the hint is shown.
     */
    public String getRightText(){
        if (rightText!=null){
            return rightText.getText().toString();
        }
        return "";
    }

    public void setBottomLine(boolean isShow){
        if (isShow){
            bottomLine.setVisibility(VISIBLE);
        }else {
            bottomLine.setVisibility(GONE);
        }
    }

    public void setIsSelect(boolean isSelect){
        selected=isSelect;
        if (!selected){
            arrowIcon.setVisibility(GONE);
        }else {
            arrowIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * An empty or null text leaves the current label in place.
     */
    public void setLeftText(CharSequence text){
        if (!TextUtils.isEmpty(text)){
            leftText.setText(text);
        }
    }


    public void setOnClickRightListener(OnRightClickListener listener){
        this.rightClickListener=listener;
    }
    /**
     * After this call exactly one of the value text and the hint is visible. A non-empty text
     * shows the value and hides the hint; an empty or null text clears the value, hides it and
     * brings the hint back.
     */
    public void setRightText(CharSequence text){
        if (!TextUtils.isEmpty(text)){
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);

            rightHint.setVisibility(GONE);
        }else {
            rightText.setVisibility(GONE);
            rightText.setText(text);

            rightHint.setVisibility(VISIBLE);
        }
    }

    public final void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.select_single_view,this,true);
        leftText=findViewById(R.id.left_text);
        container=findViewById(R.id.container);
        rightHint=findViewById(R.id.right_hint);
        arrowIcon=findViewById(R.id.icon_arrow);
        rightText=findViewById(R.id.right_text);
        bottomLine=findViewById(R.id.bottom_line);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.selectSingleView, defStyle, 0);

        leftLabel=a.getString(R.styleable.selectSingleView_ssv_leftText);
        leftTextSize=a.getDimension(R.styleable.selectSingleView_ssv_leftTextSize,-1);
        leftTextColor=a.getColor(R.styleable.selectSingleView_ssv_leftTextColor,-1);

        hint=a.getString(R.styleable.selectSingleView_ssv_hint);
        // The default is 0. Only the value 2 changes the hint's gravity below, and any other value
        // keeps the gravity from the layout.
        hintGravity=a.getInt(R.styleable.selectSingleView_ssv_hintGravity,0);
        hintSize=a.getDimension(R.styleable.selectSingleView_ssv_hintSize,-1);
        hintColor=a.getColor(R.styleable.selectSingleView_ssv_hintColor,-1);

        rightTextValue=a.getString(R.styleable.selectSingleView_ssv_rightText);
        rightTextSize=a.getDimension(R.styleable.selectSingleView_ssv_rightTextSize,-1);
        rightTextColor=a.getColor(R.styleable.selectSingleView_ssv_rightTextColor,-1);

        showBottomLine=a.getBoolean(R.styleable.selectSingleView_ssv_showBottomLine,true);
        // Every value is copied into a field before recycle; the TypedArray must not be read after
        // that.
        a.recycle();

        if (!TextUtils.isEmpty(leftLabel)){
            leftText.setText(leftLabel);
        }
        if (leftTextSize!=-1){
            pxToSp(context,leftTextSize);
            leftText.setTextSize(pxToSp(context, leftTextSize));
        }
        if (leftTextColor!=-1){
            leftText.setTextColor(leftTextColor);
        }

        if (!TextUtils.isEmpty(hint)){
            rightHint.setText(hint);
        }
        if (hintSize!=-1){
            rightHint.setTextSize(pxToSp(context,hintSize));
        }
        if (hintColor!=-1){
            rightHint.setTextColor(hintColor);
        }

        // The value text from the attributes is set without touching visibility. Which of it and
        // the hint shows stays as the layout has it until setRightText runs.
        if (!TextUtils.isEmpty(rightTextValue)){
            rightText.setText(rightTextValue);
        }
        if (rightTextSize!=-1){
            rightText.setTextSize(pxToSp(context,rightTextSize));
        }
        if (rightTextColor!=-1){
            rightText.setTextColor(rightTextColor);
        }

        if (hintGravity==2){
            rightHint.setGravity(Gravity.RIGHT);
        }
        // Only the container reacts to taps, not the left label, and the listener receives this
        // view.
        container.setOnClickListener(new SelectSingleClickListener(this));


        // showBottomLine defaults to true, so the line shows unless the attribute turns it off.
        bottomLine.setVisibility(showBottomLine?VISIBLE:GONE);
    }

    /**
     * 根据手机的字体缩放从 px 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float px) {
        // Turns the pixels from getDimension into the sp that setTextSize expects by dividing by
        // scaledDensity and rounding half up: 30 px at 2.0 gives 15 + 0.5 = 15.5, which is cast to
        // 15 sp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }

    public interface OnRightClickListener{
        void onRightClick();
    }

}
