/*
 * Copies views from an inflated order layout into the target fragment's fields and resolves its
 * divider color, then clears those views in unbind. The constructor runs on the UI thread after
 * inflation, and unbind may run only once per binding.
 */
package com.telrozo.hanwei.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;

public class OrderManagementFragment_ViewBinding<T extends OrderManagementFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderManagementFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing from the
        // layout, so a layout change fails at bind time rather than later.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvOrder'", RecyclerView.class);
        target.esl = Utils.findRequiredViewAsType(source, R.id.esl, "field 'esl'", EasyRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resolved through the context's theme so themed color resources apply; being a plain int,
        // it is left alone by unbind.
        target.dividerColor = Utils.getColor(res, theme, R.color.light_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvOrder = null;
        target.esl = null;
        target.viewEmpty = null;
        target.tvEmpty = null;

        this.target = null;
    }
}
