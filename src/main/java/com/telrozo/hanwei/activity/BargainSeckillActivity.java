/*
 * Screen that only inflates its layout and binds a MagicIndicator and a LinearLayout; its data and
 * view setup hooks are empty, so nothing is filled in.
 */
package com.telrozo.hanwei.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.telrozo.hanwei.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BargainSeckillActivity extends BaseActivity {
    @BindView(R.id.mi_bargain)
    MagicIndicator miBargain;
    @BindView(R.id.ll_bargain)
    LinearLayout llBargain;

    @Override
    protected int getChileLayout() {
        return R.layout.activity_bargain_seckill;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
