/*
 * Shows a title, a price and a unit in three text views inflated from one layout. The
 * three-argument constructor reads the styled XML attributes that are present into the public
 * fields, then applies those fields to the child views. After construction only setPrice and
 * setPriceUnit change the content. Any field with no matching attribute keeps its initializer
 * value.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;

/**
 * @Desc 带标题类型的价格
 */
public class CombinationMoneyView extends LinearLayout {
    //标题
    public TextView titleView;
    //价格标识
    public TextView priceView;
    //单位标识
    public TextView unitView;
    public Context context;

    /**
     * Drawable used for the title background when no attribute supplies one.
     */
    public int titleBackgroundRes = R.drawable.bg_combination_money_title;
    public String titleText, priceText, unitText;
    public int titleColor = Color.parseColor("#FF5E00");
    public int priceColor = Color.parseColor("#333333");
    public int unitColor = Color.parseColor("#333333");
    /**
     * These sizes stay 0 unless an attribute sets them, and 0 keeps the layout's own text size
     * because sizes are applied only when positive.
     */
    public int titleTextSize,priceTextSize, unitTextSize;

    public CombinationMoneyView(Context context){
        // Chains through to the three-argument constructor with null attributes, so every field
        // keeps its default.
        this(context,null);
    }

    public CombinationMoneyView(Context context, AttributeSet attrs ){
        this(context, attrs ,0);
    }

    public CombinationMoneyView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getIndexCount counts only the attributes actually given in XML, so the loop below
        // overwrites only those fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CombinationMoneyView,0,0);
        int indexCount = typedArray.getIndexCount();
        int attr;
        for (int i = 0; i < indexCount; i++){
            attr = typedArray.getIndex(i);
            // Each branch matches one styleable index and copies that attribute into its field,
            // with the field's current value as the fallback.
            if(attr == 0){
                titleBackgroundRes = typedArray.getResourceId(attr,R.drawable.bg_combination_money_title);
            }else if(attr == 2){
                titleColor = typedArray.getColor(attr,titleColor);
            }else if(attr == 3){
                titleTextSize = typedArray.getDimensionPixelSize(attr, titleTextSize);
            }else if(attr == 5){
                priceColor = typedArray.getColor(attr, priceColor);
            }else if(attr == 6){
                priceTextSize = typedArray.getDimensionPixelSize(attr, priceTextSize);
            }else if(attr == 1){
                titleText = typedArray.getString(attr);
            }else if(attr == 4){
                priceText = typedArray.getString(attr);
            }else if(attr == 7){
                unitText = typedArray.getString(attr);
            }else if(attr == 8){
                unitColor = typedArray.getColor(attr, unitColor);
            }else if(attr == 9){
                unitTextSize = typedArray.getDimensionPixelSize(attr, unitTextSize);
            }
        }
        // Inflating with attachToRoot set to true adds the layout's children to this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_combination_money,this,true);
        titleView = findViewById(R.id.combination_money_title_tv);
        priceView = findViewById(R.id.combination_money_price_tv);
        unitView = findViewById(R.id.combination_money_unit_tv);
        // titleText is null when the attribute is absent, which leaves the title without text.
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        // getDimensionPixelSize returns pixels, hence COMPLEX_UNIT_PX; for example, a 14dp
        // attribute on a density-2 screen arrives as 28 and is set as 28 px.
        if (titleTextSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        titleView.setBackgroundResource(titleBackgroundRes);
        priceView.setText(priceText);
        priceView.setTextColor(priceColor);
        if (priceTextSize>0) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        }
        // When the unit text is missing or empty, the unit view keeps whatever text the inflated
        // layout gave it.
        if(!TextUtils.isEmpty(unitText)){
            unitView.setText(unitText);
        }
        unitView.setTextColor(priceColor);
        if (priceTextSize>0) {
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        }


    }

    //设置金额
    public void setPrice(String price){
        // Replaces only the price text, while the colour and size set at construction stay.
        if(priceView != null ){
            priceView.setText(price);
        }
    }

    public void setPriceUnit(String unit) {
        // Unlike the constructor, this sets the unit text even when it is null or empty.
        if(priceView != null ){
            unitView.setText(unit);
        }
    }
}
