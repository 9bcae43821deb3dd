/*
 * Binds message items into rows showing title, time, read marker and content, and lets long
 * content be collapsed to two lines or expanded. Expansion state is cached per layout position in
 * expandStates: no entry means not yet measured, 1 means the text fits with no toggle, 2 collapsed
 * and 3 expanded. convert either measures on the first pre-draw pass or restores the cached state,
 * and the toggle click flips between 2 and 3.
 */
package com.telrozo.hanwei.business.message.messagelist.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;

import app.support.time.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> {
    /**
     * Keyed by layout position rather than by item, so a stored state belongs to a row position.
     */
    public Map<Integer, Integer> expandStates = new HashMap<>();

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.title);
        TextView tvMessageTime = helper.getView(R.id.tvMessageTime);
        DateUtils.setTimeText(tvMessageTime, item.time);

        // setGone shows viewIsRead only when readStatus is 0 and hides it for any other value.
        helper.setGone(R.id.viewIsRead, item.readStatus == 0);

        final int MAX_LINE_COUNT = 2;
        final TextView contentView = helper.getView(R.id.tvContent);
        final TextView toggleView = helper.getView(R.id.tvToggle);
        final int position = helper.getLayoutPosition();

        Integer expand = expandStates.get(position);

        // An unmeasured row renders its content with no line limit so that getLineCount in the
        // pre-draw callback reports the full length.
        if (expand == null) {
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    // The listener removes itself on its first call so measurement runs once per
                    // bind, and returning true lets that frame draw. Example: content wrapping to
                    // 5 lines exceeds 2, so it is cut to 2 lines with the expand toggle shown and
                    // state 2 stored; content of 2 lines or fewer stores 1 and hides the toggle.
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int lineCount = contentView.getLineCount();
                    if (lineCount > MAX_LINE_COUNT) {
                        contentView.setMaxLines(MAX_LINE_COUNT);
                        toggleView.setVisibility(View.VISIBLE);
                        toggleView.setText(R.string.expand);
                        expandStates.put(position, 2);
                    } else {
                        toggleView.setVisibility(View.GONE);
                        expandStates.put(position, 1);
                    }
                    return true;
                }
            });

            contentView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // A cached state re-applies the toggle's visibility and, for 2 and 3, the line limit,
            // because a recycled holder may still carry settings from another position.
            switch (expand) {
                case 1:
                    toggleView.setVisibility(View.GONE);
                    break;
                case 2:
                    contentView.setMaxLines(MAX_LINE_COUNT);
                    toggleView.setVisibility(View.VISIBLE);
                    toggleView.setText(R.string.expand);
                    break;
                case 3:
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    toggleView.setVisibility(View.VISIBLE);
                    toggleView.setText(R.string.collapse);
                    break;
            }
        }

        // The text is set after the pre-draw listener is registered; measurement waits for the
        // next draw, when this text has been laid out.
        contentView.setText(item.content);

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Flips between collapsed (2) and expanded (3), updating the line limit, label and
                // cache together so a later rebind restores the same state; any other value leaves
                // the row unchanged.
                int expand = expandStates.get(position);
                switch (expand) {
                    case 2:
                        //展开
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        toggleView.setText(R.string.collapse);
                        expandStates.put(position, 3);
                        break;
                    case 3:
                        //收缩
                        contentView.setMaxLines(MAX_LINE_COUNT);
                        toggleView.setText(R.string.expand);
                        expandStates.put(position, 2);
                        break;
                }
            }
        });
    }
}
