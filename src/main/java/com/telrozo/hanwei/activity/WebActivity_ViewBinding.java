/*
 * Binds WebActivity's view fields to views found under the given source view and routes clicks on
 * the back control to WebActivity.onClick. unbind reverses every assignment and removes the
 * listener. It may run only once; a second call throws IllegalStateException.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view2131624131;

    @UiThread
    public WebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, so a layout without any of these views
        // fails at bind time.
        target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
        view2131624131 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before forwarding
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTitle = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.wv = null;

        view2131624131.setOnClickListener(null);
        view2131624131 = null;

        this.target = null;
    }
}
