/*
 * Assigns SplashActivity's twelve RoundImageView fields and its root RelativeLayout from the
 * inflated view by id, and clears them again on unbind. Each lookup requires the view to exist
 * with the stated type, or it fails with a message naming the field. No click listeners are
 * attached, so unbind has nothing to detach and only nulls the fields.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.RoundImageView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
	protected T target;

	@UiThread
	public SplashActivity_ViewBinding(T target, View source) {
		// Kept so unbind can null the same fields; it also marks the binding as live.
		this.target = target;

		target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", RoundImageView.class);
		target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", RoundImageView.class);
		target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", RoundImageView.class);
		target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", RoundImageView.class);
		target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", RoundImageView.class);
		target.img6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img6'", RoundImageView.class);
		target.img7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'img7'", RoundImageView.class);
		target.img8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'img8'", RoundImageView.class);
		target.img9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'img9'", RoundImageView.class);
		target.img10 = Utils.findRequiredViewAsType(source, R.id.img_10, "field 'img10'", RoundImageView.class);
		target.img11 = Utils.findRequiredViewAsType(source, R.id.img_11, "field 'img11'", RoundImageView.class);
		target.img12 = Utils.findRequiredViewAsType(source, R.id.img_12, "field 'img12'", RoundImageView.class);
		target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash_01, "field 'rlSplash'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// After this, any code still using img1 to img12 or rlSplash gets null, for example if
		// imageStart ran after unbind.
		target.img1 = null;
		target.img2 = null;
		target.img3 = null;
		target.img4 = null;
		target.img5 = null;
		target.img6 = null;
		target.img7 = null;
		target.img8 = null;
		target.img9 = null;
		target.img10 = null;
		target.img11 = null;
		target.img12 = null;
		target.rlSplash = null;

		// Clearing target last marks this binding as spent.
		this.target = null;
	}
}
