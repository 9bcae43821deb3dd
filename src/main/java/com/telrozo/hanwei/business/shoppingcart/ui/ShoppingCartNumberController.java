/*
 * Quantity stepper view that inflates decrease and increase buttons around a count label and adds
 * them as its child. setCount writes the number and greys an icon at a limit: decrease at 1 or
 * below, increase at maxCount or above, and a maxCount of 0 means no upper limit. Each click
 * re-parses the label and passes that count to the matching listener without changing the label,
 * so a listener has to call setCount to show a new value. The setters return this for chaining.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;

public class ShoppingCartNumberController extends LinearLayout implements View.OnClickListener {

    public LinearLayout decreaseButton;
    public LinearLayout increaseButton;
    public IconFontTextView decreaseIcon;
    public IconFontTextView increaseIcon;
    public TextView countText;

    /**
     * Zero means unlimited; set it before setCount, because the icon colours are chosen only
     * inside setCount.
     */
    public int maxCount;
    /**
     * Refreshed from the label on reads and clicks; setCount does not write it.
     */
    public int currentCount;

    public ShoppingCartNumberController.OnDecreaseListener decreaseListener;
    public ShoppingCartNumberController.OnIncreaseListener increaseListener;
    public ShoppingCartNumberController.OnCountClickListener countClickListener;

    public ShoppingCartNumberController(Context context) {
        super(context);
        initView(context);
    }

    public ShoppingCartNumberController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShoppingCartNumberController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public final void initView(Context context) {
        // Inflating with a null parent ignores the root's layout_* attributes, so addView gives it
        // default LinearLayout params.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_shopping_cart_number_controller, null);
        decreaseButton = root.findViewById(R.id.ll_decrease);
        decreaseIcon = root.findViewById(R.id.ift_decrease);
        increaseButton = root.findViewById(R.id.ll_increase);
        increaseIcon = root.findViewById(R.id.ift_increase);
        countText = root.findViewById(R.id.tv_count);
        addView(root);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        countText.setOnClickListener(this);
    }

    public ShoppingCartNumberController setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getCurrentCount() {
        // The label must hold a decimal integer, or Integer.valueOf throws NumberFormatException.
        currentCount = Integer.valueOf(countText.getText().toString());
        return currentCount;
    }

    public ShoppingCartNumberController setCount(int count) {
        countText.setText(String.valueOf(count));
        // Example: count 1 greys decrease; count 5 with maxCount 5 greys increase; with maxCount 0
        // increase is never greyed.
        if (count <= 1) {
            decreaseIcon.setTextColor(Color.parseColor("#c9c9c9"));
        } else {
            decreaseIcon.setTextColor(Color.parseColor("#505050"));
        }
        if (maxCount != 0 && count >= maxCount) {
            increaseIcon.setTextColor(Color.parseColor("#c9c9c9"));
        } else {
            increaseIcon.setTextColor(Color.parseColor("#505050"));
        }
        return this;
    }

    public ShoppingCartNumberController setOnDecreaseListener(ShoppingCartNumberController.OnDecreaseListener listener) {
        this.decreaseListener = listener;
        return this;
    }

    public ShoppingCartNumberController setOnCountClickListener(ShoppingCartNumberController.OnCountClickListener listener) {
        this.countClickListener = listener;
        return this;
    }

    public ShoppingCartNumberController setOnIncreaseListener(ShoppingCartNumberController.OnIncreaseListener listener) {
        this.increaseListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_decrease:
                // With no listener set, the click returns before the label is parsed.
                if (decreaseListener == null)
                    return;
                currentCount = Integer.valueOf(countText.getText().toString());
                // At a shown count of 1 or below the listener is not called.
                if (currentCount <= 1) {
                    return;
                }
                // Receives the count shown before the click, not the decremented value.
                decreaseListener.onDecrease(currentCount);
                break;
            case R.id.ll_increase:
                if (increaseListener == null)
                    return;
                currentCount = Integer.valueOf(countText.getText().toString());
                // Example: maxCount 10 and a shown count of 10 means the click is ignored; with
                // maxCount 0 the listener is always called.
                if (maxCount != 0 && currentCount >= maxCount) {
                    return;
                }
                increaseListener.onIncrease(currentCount);
                break;
            case R.id.tv_count:
                if (countClickListener == null)
                    return;
                currentCount = Integer.valueOf(countText.getText().toString());
                countClickListener.onCountClick(currentCount);
                break;
            default:
                break;
        }
    }

    /**
     * Each callback receives the count parsed from the label at click time.
     */
    public interface OnDecreaseListener {
        void onDecrease(int currentCount);
    }

    public interface OnIncreaseListener {
        void onIncrease(int currentCount);
    }
    public interface OnCountClickListener {
        void onCountClick(int count);
    }
}
