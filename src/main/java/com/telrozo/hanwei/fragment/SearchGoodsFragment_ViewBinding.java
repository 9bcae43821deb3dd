package com.telrozo.hanwei.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.NoScrollViewPager;

/**
 * Wires SearchGoodsFragment's views, click handlers and colors from its inflated layout and undoes
 * this in unbind. The three clickable views, comprehensive, price row and category, all route to
 * the single onViewClicked, which switches on the view id. They are kept in fields here so unbind
 * can detach their listeners. The constructor runs on the UI thread after inflation, and unbind
 * may run only once.
 */
public class SearchGoodsFragment_ViewBinding<T extends SearchGoodsFragment> implements Unbinder {
    protected T target;

    private View tvComprehensiveView;
    private View llPriceView;
    private View tvCategoryView;

    @UiThread
    public SearchGoodsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split because the same view is both a field and a click source; a
        // missing id or wrong type throws with this description.
        view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
        target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
        tvComprehensiveView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap on price is not handled as two direction toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        tvCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
        // ll_price has only a click binding and no field on the fragment, so this is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resolved with the theme so themed color resources apply.
        target.green = Utils.getColor(res, theme, R.color.green);
        target.gray = Utils.getColor(res, theme, R.color.login_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvComprehensive = null;
        target.tvPrice = null;
        target.ivDirection = null;
        target.tvCategory = null;
        target.vp = null;

        // Listeners are removed before the stored views are dropped; nulling the fields first
        // would lose the handles needed to detach them.
        tvComprehensiveView.setOnClickListener(null);
        tvComprehensiveView = null;
        tvCategoryView.setOnClickListener(null);
        tvCategoryView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        // Nulling target last makes a second unbind throw at the check above.
        this.target = null;
    }
}
