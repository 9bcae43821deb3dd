/*
 * Evaluation screen reached through ARouter. It gives BaseActivity its layout and title and
 * obtains an OrderViewModel scoped to this activity.
 */
package com.telrozo.hanwei.business.order.evaluate.ui;

import androidx.lifecycle.ViewModelProviders;

import app.order.viewmodel.OrderViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

/**
 * Navigation uses this exact path string, so renaming it breaks lookups by the old path.
 */
@Route(path = "/view/evaluate")
public class OrderEvaluateActivity extends BaseActivity {

	@Override
	public void initContent() {
		OrderViewModel orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_evaluate;
	}

	@Override
	public int getTitleResId() {
		return R.string.order_evaluate_title;
	}

}
