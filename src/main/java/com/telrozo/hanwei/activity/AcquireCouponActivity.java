/*
 * Shows the coupon title, puts a new AcquireCouponFragment into the fl_coupon_content container
 * and closes with finish() when the back icon is tapped.
 */
package com.telrozo.hanwei.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.fragment.AcquireCouponFragment;

public class AcquireCouponActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void initView() {
        tvTitle.setText("优惠券");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container already holds, so running this again
        // leaves one fragment rather than two; the transaction is not added to the back stack, and
        // commit() schedules it rather than applying it immediately.
        transaction.replace(R.id.fl_coupon_content, AcquireCouponFragment.newInstance());
        transaction.commit();

    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_get_coupon;
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;

        }
    }
}
