/*
 * Shows a horizontal step indicator with a text label under each step. setNodes hands the node
 * list to the indicator, which works out its circle centers. Each time the indicator resizes or
 * draws, it calls back here, and the callback rebuilds one label per node centered on that node's
 * circle x.
 */
package com.telrozo.hanwei.widget.stepview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;

import java.util.List;

public class HorizontalStepView extends LinearLayout {
    public HorizontalStepViewIndicator mIndicator;
    public List<StepViewNode> mNodes;
    public RelativeLayout mNodesLayout;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_horizontal_steps_view, this);
        mIndicator = view.findViewById(R.id.widget_step_view_indicator);
        mNodesLayout = view.findViewById(R.id.widget_step_view_nodes_layout);
        // Runs on every indicator draw and size change, so the labels are rebuilt from scratch
        // each time; clearing first keeps old labels from piling up.
        mIndicator.setOnDrawListener(() -> {
            mNodesLayout.removeAllViews();
            List<Float> posList = mIndicator.getCircleCenterPointPositionList();
            if (mNodes != null && posList != null && posList.size() > 0) {
                for (int i = 0; i < mNodes.size(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setText(mNodes.get(i).getNodeName());
                    // Measuring with UNSPECIFIED gives the label its natural width before it is
                    // attached, and the centering below needs that width.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView.measure(widthSpec, widthSpec);
                    int textViewWidth = textView.getMeasuredWidth();
                    // Centers the label on its circle: a 40px label under a center at 120 gets x =
                    // 100, and integer halving drops half a pixel on odd widths.
                    textView.setX(posList.get(i) - (textViewWidth / 2));
                    textView.setTextColor(Color.parseColor("#333333"));
                    mNodesLayout.addView(textView);
                }
            }
        });
    }

    /**
     * STEPVIEW赋值
     *
     * @param infoList 步骤信息列表
     * @return 创建好的步骤
     */
    public HorizontalStepView setNodes(List<StepViewNode> infoList) {
        mNodes = infoList;
        // An empty or null list is stored but not passed to the indicator, and the method returns
        // null instead of this, so no chained call may follow it.
        if (infoList != null && infoList.size() != 0) {
            invalidate();
            mIndicator.setStepNum(infoList);
            return this;
        } else {
            return null;
        }
    }

}
