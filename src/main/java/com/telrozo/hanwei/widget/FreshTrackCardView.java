/*
 * Builds a spending-progress card made of a progress bar, a row of milestone nodes, a
 * "current/target" label and a speech bubble placed at the top of a timeline container.
 * setProgressNodes reads node values and the total consumption from a FreshTrackBean. It then
 * rebuilds the nodes, maps the bar's progress through fixed bands and places the label and bubble
 * with pixel margins. Any exception thrown during that work is swallowed, so the card can be left
 * partly updated.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.BubbleLayout;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.FreshTrackBean;

import app.util.ServiceFactory;
import androidx.core.content.ContextCompat;

public class FreshTrackCardView extends FrameLayout {
    public Context context;
    public RelativeLayout nodesLayout;
    public TextView progressLabel;
    public BubbleLayout bubbleLayout;
    public TextView bubbleText;
    public ProgressBar progressBar;
    public LinearLayout timelineLayout;
    /**
     * Recomputed on each setProgressNodes call from the last and first node values.
     */
    public int maxValue;
    public int minValue;



    public FreshTrackCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_fresh_track_card, this);
        nodesLayout =  findViewById(R.id.vi_fresh_progessbar_nodes);
        progressLabel =  findViewById(R.id.vi_fresh_progessbar_label);

        progressBar = findViewById(R.id.vi_fresh_progessbar_progress);
        timelineLayout =  findViewById(R.id.vi_fresh_timeline);
    }

    /**
     * Rounds to the nearest pixel; for example, 78 dp at density 2.75 gives 78*2.75+0.5 = 215.0,
     * which becomes 215.
     */
    public final int dpToPx(Context context, float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }
    // 设置进度和节点
    public void setProgressNodes(FreshTrackBean data){

        // When the node list is null or empty, nothing on the card changes.
        if(data.getNodes() != null && data.getNodes().size()>0) {
            // Two children means a bubble from an earlier call still sits at index 0, and it is
            // removed before a new one is inflated.
            if(timelineLayout.getChildCount() == 2){
                timelineLayout.removeViewAt(0);
            }
            View bublleView = LayoutInflater.from(this.context).inflate(R.layout.view_fresh_track_bubble,null);
            bubbleLayout = bublleView.findViewById(R.id.vi_fresh_bubble_layout);
            bubbleText = bublleView.findViewById(R.id.tv_fresh_bubble_text);

            // The width is 0 before the first layout, so the screen width minus 20 dp is used
            // instead; for example, a 1080 px screen at density 3 gives 1080 - 60 = 1020.
            int viewWidth = nodesLayout.getWidth();
            int dp78 = dpToPx(this.context,78);
            if(viewWidth == 0) {
                viewWidth = ServiceFactory.getScreenWidth(this.context) - dpToPx(this.context,20);
            }
            try {
                // The value of the last node becomes the maximum and the value of the first node
                // the minimum, each truncated to int.
                maxValue =  new Float(data.getNodes().get(data.getNodes().size()-1).getNodeValue()).intValue();
                minValue =  new Float(data.getNodes().get(0).getNodeValue()).intValue();
                //设置进度条
                float val = 0;
                // Without a consumption figure, progress is taken as the maximum and the label is
                // hidden.
                if(data.getPrices() == null || TextUtils.isEmpty(data.getPrices().getTotalComsume())){
                    val = maxValue;
                    progressLabel.setVisibility(View.GONE);
                }else{
                    // Text that is not a number throws NumberFormatException here, and the outer
                    // catch swallows it.
                    val = Float.valueOf(data.getPrices().getTotalComsume());
                    progressLabel.setVisibility(View.VISIBLE);
                }

                progressBar.setMax(maxValue);
                progressBar.setProgress((int)val);
                // The label's left offset scales val across the range and shifts it left by 30 dp;
                // for example, width 1000, val 150, minimum 0 and maximum 600 give 250, and at
                // density 2 this becomes 250 - 60 = 190.
                int textViewLeft = (int)(viewWidth*val/(maxValue - minValue)) - dpToPx(this.context,30);


                // Removes the nodes from any earlier call before they are added again.
                nodesLayout.removeAllViews();

                //添加节点
               int nodeIndex = 0;
               // Starts at 200 and ends as the value of the highest-index node among the first
               // two, which the progress bands and placement rules below compare against.
               int node3Value = 200;
                for(int i=0 ; i<data.getNodes().size(); i++) {
                    View nodeLayout = LayoutInflater.from(this.context).inflate(R.layout.view_fresh_track_node, null);
                    IconFontTextView iconFontTextView = nodeLayout.findViewById(R.id.tv_fresh_track_node_icon);
                    TextView nodeValueTv = nodeLayout.findViewById(R.id.tv_fresh_track_node_int_value);
                    TextView nodeTextTv = nodeLayout.findViewById(R.id.tv_fresh_track_node_text);
                    FreshTrackBean.NodeBean nodeBean = data.getNodes().get(i);
                    nodeTextTv.setText(nodeBean.getNodeDescription());
                    int value = new Float(nodeBean.getNodeValue()).intValue();
                    // 前2个节点放在进度条上
                    if(i < 2){
                        // The first two nodes are laid out from the left edge: node 0 at margin 0
                        // and node 1 at nodeIndex, which is one third of the width minus 20 dp.
                        nodeIndex =  viewWidth/3 - dpToPx(this.context,20);
                        // 勾 剩余值
                        if(val >= value){
                            iconFontTextView.setText(getResources().getString(R.string.icon_font_gou));
                            iconFontTextView.setTextColor(ContextCompat.getColor(this.context, R.color.text_red));
                            iconFontTextView.setBackgroundResource(R.drawable.bg_fresh_track_node_reached);
                            nodeTextTv.setTextColor(ContextCompat.getColor(this.context, R.color.text_grey));
                        }else{
                            nodeValueTv.setText(value + getResources().getString(R.string.goods_price_unit));
                            nodeValueTv.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
                            nodeValueTv.setBackgroundResource(R.drawable.bg_fresh_track_node_pending);
                            iconFontTextView.setVisibility(View.GONE);
                            nodeTextTv.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
                        }

                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.leftMargin = nodeIndex * i;
                        nodesLayout.addView(nodeLayout,lp);
                        // Each of the first two nodes rewrites the label, so node 1 decides the
                        // final text; for example, with val 150, nodes 100 and 300 and maximum
                        // 600, node 0 writes "150/600" and node 1 then writes "150/300".
                        if(val < value){
                            progressLabel.setText(this.trimTrailingZeros(String.valueOf(val)) + "/" + value);
                        }else {
                            progressLabel.setText(this.trimTrailingZeros(String.valueOf(val)) + "/" + maxValue);
                        }

                        node3Value = value;
                    }else{ // 最后一个右对齐
                        // 大于第三个节点
                        if(val >= value){
                            // A reached node from index 2 on gets a 33 dp crown icon, and the
                            // bubble is added right-aligned at the top of the timeline.
                            RelativeLayout.LayoutParams iconlp = new RelativeLayout.LayoutParams(dpToPx(this.context,33),dpToPx(this.context,33));
                            iconFontTextView.setLayoutParams(iconlp);
                            iconFontTextView.setText(getResources().getString(R.string.icon_font_crown));
                            iconFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,dpToPx(this.context,18));
                            iconFontTextView.setTextColor(ContextCompat.getColor(this.context, R.color.fresh_track_final_icon_text));
                            iconFontTextView.setBackgroundResource(R.drawable.bg_fresh_track_node_reached);
                            bubbleText.setText(data.getText());
                            bubbleLayout.setTriangleOffset(dpToPx(this.context,80));
                            LinearLayout.LayoutParams bublelp = (LinearLayout.LayoutParams) bubbleLayout.getLayoutParams();
                            bublelp.gravity = Gravity.RIGHT;
                            timelineLayout.addView(bublleView,0, bublelp);
                        }else{
                            nodeValueTv.setText(value + getResources().getString(R.string.goods_price_unit));
                            nodeValueTv.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
                            nodeValueTv.setBackgroundResource(R.drawable.bg_fresh_track_node_pending);
                            iconFontTextView.setVisibility(View.GONE);
                        }

                        // Every node from index 2 on is aligned to the right edge of the nodes
                        // layout.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        nodesLayout.addView(nodeLayout,lp);
                    }
                }

                // 进度动态处理
                if(val <= 0){
                    // Bands are tested in order and the first match wins: zero or less gives 60,
                    // under 120 gives 120, and 120 up to node3Value-30 scales val into the first
                    // third; for example, val 150, node3Value 300 and maximum 600 give 150/300*200
                    // = 100.
                    progressBar.setProgress(60);
                }else if(val < 120){
                    progressBar.setProgress(120);
                }else if(val >= 120 && val <= node3Value - 30){
                    progressBar.setProgress((int)(val/node3Value * (maxValue/3)));
                }else if(val > maxValue - 130 && val < maxValue){
                    // Within 130 below the maximum, progress is held at maximum minus 130; for
                    // example, maximum 600 and val 500 give 470.
                    progressBar.setProgress(maxValue - 130);
                }else if(val == node3Value){
                    progressBar.setProgress(maxValue/3 + 40);
                }else if(val < node3Value && val > node3Value - 30){
                    progressBar.setProgress(maxValue/3 - 30);
                }else if(val > node3Value && val < node3Value + 150){
                    progressBar.setProgress(maxValue/3 + 80);
                }else if(val  == -1){
                    progressBar.setProgress(maxValue*2/3);
                }else {
                    progressBar.setProgress((int)val);
                }

                // 调整进度文案位置
                RelativeLayout.LayoutParams labellp = (RelativeLayout.LayoutParams)progressLabel.getLayoutParams();
                // The same LayoutParams object keeps rules and margins from earlier calls, so they
                // are cleared before new ones are set.
                labellp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                labellp.leftMargin = 0;
                labellp.rightMargin = 0;
                // The label is kept at least 49 dp from the left, and past the width minus 120 dp
                // it is right-aligned with a 62 dp margin.
                if(textViewLeft <  dpToPx(this.context,49)) {
                    textViewLeft = dpToPx(this.context,49);
                    labellp.leftMargin = textViewLeft;
                }else if(textViewLeft > viewWidth - dpToPx(this.context,120)){ // 右边时必须靠右边
                    labellp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    labellp.rightMargin = dpToPx(this.context,62);
                }else{

                    //出现在节点交界处
                    if(textViewLeft > nodeIndex - dpToPx(this.context,30) && val < node3Value){
                        textViewLeft = nodeIndex - dpToPx(this.context,30);
                        labellp.leftMargin = textViewLeft;
                    }else if(textViewLeft < nodeIndex  + dpToPx(this.context,49) && val >= node3Value){
                        textViewLeft = nodeIndex  + dpToPx(this.context,49);
                        labellp.leftMargin = textViewLeft;
                    }else {
                        labellp.leftMargin = textViewLeft;
                    }
                }


                progressLabel.setLayoutParams(labellp);

                //调整泡泡位置
                LinearLayout.LayoutParams bublelp = (LinearLayout.LayoutParams)bubbleLayout.getLayoutParams();
                // Below node3Value, the bubble goes to index 0 with its left margin 60 dp less
                // than the label's; a val of exactly 0 also shifts the triangle by -50.
                if(val < node3Value){
                    timelineLayout.addView(bublleView,0);
                    bubbleText.setText(data.getText());
                    // 0时调整
                    if(val == 0){
                        bubbleLayout.setTriangleOffset(-50);
                    }

                    if(textViewLeft > dpToPx(this.context,60)){
                        bublelp.leftMargin = textViewLeft - dpToPx(this.context,60);
                    }else{
                        bublelp.leftMargin = 0;
                    }
                }else if(val < maxValue){
                    bubbleText.setText(data.getText());
                    if(textViewLeft > viewWidth - dpToPx(this.context,120)){
                        bublelp.gravity = Gravity.RIGHT;
                        bubbleLayout.setLayoutParams(bublelp);
                        timelineLayout.addView(bublleView,0, bublelp);
                    }else{
                        timelineLayout.addView(bublleView,0);
                        // 计算泡泡位置
                        if(textViewLeft > dpToPx(this.context,40)){
                            bublelp.leftMargin = textViewLeft - dpToPx(this.context,40);
                        }else{
                            bublelp.leftMargin = 0;
                        }
                    }
                }

            }catch (Exception ex){}
        }
    }

    //如果有小数位 去掉多余的0
    public final String trimTrailingZeros(String val) {
        // Only text with a dot after its first character is trimmed, first of trailing zeros and
        // then of a bare trailing dot; for example, "150.0" becomes "150." and then "150", "12.50"
        // becomes "12.5", and "100" stays as it is.
        if(val.indexOf(".") > 0){
            //正则表达
            val = val.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            val = val.replaceAll("[.]$", "");
        }
        return val;
    }

}
