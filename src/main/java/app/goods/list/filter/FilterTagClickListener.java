/*
 * Toggles the clicked flag of the tapped category tag and tells the adapter, so the tags can
 * redraw with the new selection.
 */
package app.goods.list.filter;

import android.view.View;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;

public class FilterTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final FilterPopupWindow popup;

    public FilterTagClickListener(FilterPopupWindow filterPopupWindow) {
        this.popup=filterPopupWindow;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 切换所点标签的选中状态并刷新标签
        for (int i=0;i<popup.categoryAdapter.items.size();i++) {
            if (position==i) {
                if (popup.categoryAdapter.items.get(i).isClicked()) {
                    popup.categoryAdapter.items.get(i).setClicked(false);
                } else {
                    popup.categoryAdapter.items.get(i).setClicked(true);
                }
            }
        }
        // Notifies the adapter's observer so the layout redraws the tags through
        // CategoryTagAdapter.getView with their new colours.
        popup.categoryAdapter.dataObserver.onChanged();

        return false;
    }
}
