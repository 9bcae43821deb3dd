/*
 * Handles taps on a payment channel row so that afterwards only the tapped channel is selected. It
 * copies that channel's pay type into the activity's selectedPayType, clears the selected flag on
 * every other item, and then redraws the list.
 */
package app.charge.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.charge.ui.ChargeActivity;

public class ChargeItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ChargeActivity activity;

    public ChargeItemClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_click) {
            // Tapping the row that is already selected returns early and skips the loop and the
            // redraw.
            if (activity.channelAdapter.getData().get(position).isSelected()){
                return;
            }
            for (int i = 0; i < activity.channelAdapter.getData().size(); i++) {
                if (i == position) {
                    activity.selectedPayType = activity.channelAdapter.getData().get(i).getPayType();
                    activity.channelAdapter.getData().get(i).setSelected(true);
                }else{
                    activity.channelAdapter.getData().get(i).setSelected(false);
                }
            }
            // A full refresh is needed because the row that was selected before, wherever it sits
            // in the list, has changed too.
            activity.channelAdapter.notifyDataSetChanged();
        }
    }
}
