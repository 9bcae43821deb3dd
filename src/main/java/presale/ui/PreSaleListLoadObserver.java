/*
 * Applies each page of presale list data from LiveData to the fragment's adapter and advances its
 * paging. page == 1 marks the first load: the observer reports that loading finished and whether
 * the list is non-empty, then replaces the adapter data. Later pages are appended. A null list
 * ends load-more without changing page.
 */
package presale.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.presale.model.AssemblyPreSaleListBean;
import com.telrozo.hanwei.business.presale.ui.PreSaleListFragment;

import java.util.List;

public class PreSaleListLoadObserver implements Observer<List<AssemblyPreSaleListBean>> {
    public final PreSaleListFragment fragment;

    public PreSaleListLoadObserver(PreSaleListFragment preSaleListFragment){
        fragment = preSaleListFragment;
    }


    @Override
    public void onChanged(List<AssemblyPreSaleListBean> preSaleListBeans) {
        // The empty layout is attached on every delivery, so it is in place before any data
        // reaches the adapter.
        fragment.adapter.setEmptyView(R.layout.layout_empty_general_pre_sale, (ViewGroup) PreSaleListFragment.getRecyclerView(fragment).getParent());
        //是否首次加载
        boolean isFirstLoad = fragment.page == 1;
        if(isFirstLoad){  //第一次加载设置列表为空或者非空状态
            PreSaleListFragment.postLoadingState(fragment, false,preSaleListBeans!=null && preSaleListBeans.size()>0);
            PreSaleListFragment.postNeedScroll(fragment, preSaleListBeans!=null && preSaleListBeans.size()>0);
        }
        if (preSaleListBeans == null) {
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.page++;
            // An empty list gives total 0. Otherwise the count carried by the first item decides
            // paging.
            int total = preSaleListBeans.size()==0?0:preSaleListBeans.get(0).getCount();
            if (isFirstLoad) {
                fragment.adapter.setNewData(preSaleListBeans);
            } else {
                fragment.adapter.addData(preSaleListBeans);
            }

            // For example, a count of 7 ends load-more and a count of 10 keeps it open.
            if(total < 10){
                fragment.adapter.loadMoreEnd();
            }else{
                fragment.adapter.loadMoreComplete();
            }
        }
    }
}
