/*
 * LiveData observer that passes each non-null header bean to the home fragment's bindHeader.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeHeaderBean;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

/**
 * Shows the header words, date and search word.
 */
public class HomeHeaderObserver implements Observer<HomeHeaderBean> {
    public final HomeFragment fragment;

    public HomeHeaderObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HomeHeaderBean bean) {
        // A null value keeps whatever header is already shown instead of clearing it.
        if (bean != null) {
            fragment.bindHeader(bean);
        }
    }
}
