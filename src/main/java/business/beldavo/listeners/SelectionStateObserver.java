/*
 * Rebuilds the activity's selection summary from a map of cart sequence to selected flag. It
 * resets the count and both comma-joined sequence strings, fills them from the map and refreshes
 * the summary. It then sets the footer text, colour and selectionState by whether every entry is
 * selected.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

import java.util.Map;

/**
 * 选择状态回调
 */

public class SelectionStateObserver implements Observer<Map<String, Integer>> {

    public final BeldaVoListActivity activity;

    public SelectionStateObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Map<String, Integer> cartItems) {

        // All three fields are reset first so that values from the previous map never survive.
        activity.selectedCount = 0;
        activity.allSeqs = "";
        activity.selectedSeqs = "";
        boolean isAllSelected;
        // An empty map counts as not all selected, so the footer takes the partial-selection
        // branch.
        if (cartItems.size() == 0) {
            isAllSelected = false;
            //清空购物车时
            activity.updateSelectionSummary();
        } else {
            isAllSelected = true;
            StringBuilder allSeqsTemp = new StringBuilder();
            StringBuilder selectedSeqsTemp = new StringBuilder();
            for (Map.Entry<String, Integer> entry : cartItems.entrySet()) {
                allSeqsTemp.append(entry.getKey()).append(",");
                // Only a value of exactly 1 counts as selected; any other value clears the
                // all-selected flag. For the map {a:1, b:0, c:1}, visited in map order, this gives
                // allSeqs "a,b,c", selectedSeqs "a,c" and selectedCount 2.
                if (entry.getValue() == 1) {
                    activity.selectedCount = activity.selectedCount + 1;
                    selectedSeqsTemp.append(entry.getKey()).append(",");
                } else {
                    //没有全选
                    isAllSelected = false;
                }
            }

            // Each key was followed by a comma, so the trailing one is dropped before storing.
            if (allSeqsTemp.length() > 0) {
                allSeqsTemp.deleteCharAt(allSeqsTemp.length() - 1);
                activity.allSeqs = allSeqsTemp.toString();
            }

            // With no selected entries the builder is empty, and selectedSeqs keeps the empty
            // string set above.
            if (selectedSeqsTemp.length() > 0) {
                selectedSeqsTemp.deleteCharAt(selectedSeqsTemp.length() - 1);
                activity.selectedSeqs = selectedSeqsTemp.toString();
            }

            activity.updateSelectionSummary();
        }
        if (isAllSelected) {//全选
            activity.footerText.setText(activity.getString(R.string.sc_cancel));
            activity.footerText.setTextColor(ContextCompat.getColor(activity, R.color.sp_main_theme_color));
            activity.selectionState = 513;
        } else {
            //全不选或者部分选择
            activity.footerText.setText(activity.getString(R.string.sc_complete_selection));
            activity.footerText.setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary));
            activity.selectionState = 514;
        }
    }

}
