/*
 * Scroll listener with no behaviour of its own: the constructor keeps nothing from the activity it
 * receives, and onScrolled only delegates to the superclass.
 */
package usercenter.equities.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.usercenter.equities.ui.VipEquitiesActivity;

public class VipEquitiesScrollListener extends RecyclerView.OnScrollListener{

    public VipEquitiesScrollListener(VipEquitiesActivity vipEquitiesActivity) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
