/*
 * Keeps the category tab list in step with the pager. When a page is selected, the tab list
 * scrolls to the same index and only that tab is marked clicked. The page index is used directly
 * as the tab position, so both must list categories in the same order.
 */
package app.main.core.business.classification.adapter;

import androidx.viewpager.widget.ViewPager;
import com.telrozo.hanwei.business.classification.ui.ClassificationFragment;

/**
 * 分类页面viewpager改变时监听
 */
public class ClassificationPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ClassificationFragment fragment;

    public ClassificationPageChangeListener(ClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index is used as the tab position, so the pager and the tab list must have the
        // same number of entries in the same order.
        fragment.recyclerView.smoothScrollToPosition(i);
        ClassificationAdapter adapter = fragment.adapter;
        // Sets every item's clicked flag, true only at index i, so a tab selected earlier is
        // cleared; the adapter is then fully rebound.
        for(int j=0;j<adapter.items.size();j++){
            if(j==i){
                adapter.items.get(i).setClicked(true);
            }else{
                adapter.items.get(j).setClicked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
