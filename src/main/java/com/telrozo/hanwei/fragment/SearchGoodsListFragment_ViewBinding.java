/*
 * Binds the search result list fragment's recycler, refresh layout and empty-state views from its
 * inflated layout, and clears them in unbind. A missing id throws at bind time with the quoted
 * field name. A second unbind throws because target has already been nulled.
 */
package com.telrozo.hanwei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class SearchGoodsListFragment_ViewBinding<T extends SearchGoodsListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SearchGoodsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.esl = Utils.findRequiredViewAsType(source, R.id.esl, "field 'esl'", EasyRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.rvGoods = null;
        target.esl = null;
        target.viewEmpty = null;
        target.tvEmpty = null;

        this.target = null;
    }
}
