/*
 * Wires SettingActivity to its inflated layout and undoes that wiring on unbind. The constructor
 * looks up each required view by id and fails if one is missing or has the wrong type. It assigns
 * the four view fields and attaches five click listeners, all forwarding to target.onClick. The
 * view2131624131-style fields keep the clicked views so unbind can detach their listeners. A
 * binding may be unbound only once.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove each view's listener; nothing else reads them.
	 */
	private View view2131624131;
	private View view2131624285;
	private View view2131624289;
	private View view2131624288;
	private View view2131624290;

	@UiThread
	public SettingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
		target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
		target.swIsPush = Utils.findRequiredViewAsType(source, R.id.sw_is_push, "field 'swIsPush'", Switch.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		view2131624131 = view;
		// DebouncingOnClickListener ignores clicks that come in before the main thread's next
		// pass, so a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
		view2131624285 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
		view2131624289 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
		view2131624288 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
		view2131624290 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the live flag: a second unbind throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;
		target.tvVersion = null;
		target.tvCacheSize = null;
		target.swIsPush = null;

		// Listeners are removed before the references are dropped, so the views no longer reach
		// the activity through them.
		view2131624131.setOnClickListener(null);
		view2131624131 = null;
		view2131624285.setOnClickListener(null);
		view2131624285 = null;
		view2131624289.setOnClickListener(null);
		view2131624289 = null;
		view2131624288.setOnClickListener(null);
		view2131624288 = null;
		view2131624290.setOnClickListener(null);
		view2131624290 = null;

		// Clearing target last marks this binding as spent.
		this.target = null;
	}
}
