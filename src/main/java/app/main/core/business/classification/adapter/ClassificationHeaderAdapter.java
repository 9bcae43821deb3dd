/*
 * Builds one pager page per top-level category. Each page is a new ClassificationListFragment that
 * receives its category through the fragment arguments. addItems only appends to items, so calling
 * it twice with the same list duplicates pages.
 */
package app.main.core.business.classification.adapter;

import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrozo.hanwei.business.classification.ui.ClassificationListFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassificationHeaderAdapter extends FragmentStatePagerAdapter {

    public List<ClassificationBean.ListBean> items=new ArrayList<>();

    public ClassificationHeaderAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * A null or empty list is ignored and triggers no refresh; otherwise the entries are appended
     * after any existing pages.
     */
    public void addItems(List<ClassificationBean.ListBean> list) {
        if(list!=null&&list.size()!=0){
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * One page per category, holding that category's detail list.
     */
    @Override
    public Fragment getItem(int position) {
        ClassificationListFragment fragment = new ClassificationListFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its category from this key, so the key must match on both sides; the
        // bean is stored as a Serializable copy in the arguments.
        bundle.putSerializable("classification_list_data", items.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
