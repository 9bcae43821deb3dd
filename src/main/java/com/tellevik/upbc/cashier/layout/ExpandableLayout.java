/*
 * Lays items out in a vertical list inflated from its own layout, with a bottom row that expands
 * or collapses the items past defCount. Callers add each item with addItem and then call
 * refreshItems, which applies visibility and sets the row's text; addItem alone leaves every item
 * visible. Each click on the bottom row flips expanded and refreshes.
 */
package com.tellevik.upbc.cashier.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellevik.upbc.cashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows its first defCount items and hides the rest behind a "show other pay types"
 * row, which toggles them.
 */
public class ExpandableLayout extends LinearLayout implements View.OnClickListener {
    public final List<View> items = new ArrayList<>();
    public final LinearLayout listLayout;
    public final View bottomLayout;
    public final TextView bottomText;
    public int defCount;
    public boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tellevik_ExpandableLayout);
        // Read from the tellevik_defCount attribute, or 2 when the attribute is absent; recycle
        // hands the TypedArray back for reuse.
        defCount = a.getInt(R.styleable.tellevik_ExpandableLayout_tellevik_defCount, 2);
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.tellevik_layout_expandable, this);
        listLayout = findViewById(R.id.tellevik_le_ll_list);
        bottomLayout = findViewById(R.id.tellevik_le_ll_bottom);
        bottomText = findViewById(R.id.tellevik_le_tv_text);
        bottomLayout.setOnClickListener(this);
    }

    public void addItem(View item) {
        items.add(item);
        listLayout.addView(item);
    }

    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            // E.g. three items with defCount 2, collapsed: items 0 and 1 show and item 2 is gone;
            // expanded, all three show.
            items.get(i).setVisibility(expanded || i < defCount ? VISIBLE : GONE);
        }
        // With defCount items or fewer nothing is ever hidden, so the toggle row is gone.
        bottomLayout.setVisibility(items.size() > defCount ? VISIBLE : GONE);
        bottomText.setText(expanded ? R.string.tellevik_hide_other_pay_type : R.string.tellevik_show_other_pay_type);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        refreshItems();
    }
}
