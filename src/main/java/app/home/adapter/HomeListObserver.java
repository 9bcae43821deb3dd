/*
 * Hands each list emitted by the observed LiveData straight to the fragment's category adapter
 * through setData.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

import java.util.List;

public class HomeListObserver implements Observer {
    public final HomeFragment fragment;

    public HomeListObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override public void onChanged(Object o) {
        // This is a raw List cast, so the elements are of whatever type the source emits.
        List beans = (List) o;
        //更新视图列表
        fragment.categoryAdapter.setData(beans);

    }

}
