/*
 * Observes the message center data and sums messageTotal over every entry to drive the unread
 * badge on the home page.
 */
package app.home.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;

/**
 * Shows the sum of unread messages on the message entry; the badge hides at 0.
 */
public class UnreadCountObserver implements Observer<MessageCenterBean> {
    public final HomeFragment fragment;

    public UnreadCountObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(MessageCenterBean bean) {
        int total = 0;
        // A null bean or a null list counts as 0, which hides the badge.
        if (bean != null && bean.getList() != null) {
            for (MessageCenterBean.ListBean item : bean.getList()) {
                total += item.getMessageTotal();
            }
        }
        if (total > 0) {
            fragment.promotionTextView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text. For example, entries of 3 and 120 sum to 123
            // and show "99+", while a total of 42 shows "42".
            fragment.promotionTextView.setText(total > 99 ? "99+" : String.valueOf(total));
        } else {
            fragment.promotionTextView.setVisibility(View.GONE);
        }
    }
}
