/*
 * Shows the user's orders as six swipeable tabs, opening on the tab index passed as "status_index"
 * (default 0). initView builds a MagicIndicator title bar over the titles in mDataList, binds it
 * to the ViewPager, and gives the pager an OrderPagerAdapter. Tapping a title moves the pager, and
 * swiping the pager moves the indicator. An OrderManagementFinishLoadingEvent handler closes the
 * loading dialog.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.OrderPagerAdapter;
import com.telrozo.hanwei.bean.event.OrderManagementFinishLoadingEvent;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理
 */
public class OrderManagementActivity extends BaseActivity {

  @BindView(R.id.mi_order)
  MagicIndicator miOrder;
  @BindView(R.id.vp_order)
  ViewPager vpOrder;
  @BindView(R.id.iv_back)
  LinearLayout ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Main theme color, used both for the selected title and for the indicator line.
   */
  @BindColor(R.color.main_color)
  int color;
  /**
   * Tab titles; their count sets the number of titles and the width share used for the indicator.
   */
  private List<String> mDataList = new ArrayList<>();
  private String type;
  private int selectIndex;

  @Override
  protected int getChileLayout() {
    return R.layout.activity_order_management;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // Starting tab index, applied only after the adapter is set at the end of initView.
    selectIndex = intent.getIntExtra("status_index", 0);
  }

  @Override
  protected void initView() {
    tvTitle.setText("我的订单");
    mDataList.add("全部");
    mDataList.add("待付款");
    mDataList.add("待发货");
    mDataList.add("待收货");
    mDataList.add("待评价");
    mDataList.add("待售后");
    // Screen width split evenly across the titles; with a 1080 px screen and six titles this gives
    // 180 px.
    int width = ScreenUtils.getScreenSize(this, true)[0] / mDataList.size();
    miOrder.setBackgroundColor(Color.WHITE);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Returns zero titles if the list is null.
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(final Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
        simplePagerTitleView.setSelectedColor(color);
        // Tapping a title selects the pager page with the same index.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            vpOrder.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The indicator line is 60% of one tab's share; with the 180 px example it is 108 px.
        indicator.setLineWidth((float) (width * 0.6));
        indicator.setColors(color);
        return indicator;
      }
    });
    miOrder.setNavigator(commonNavigator);
    // Keeps indicator scrolling and selection in step with pager swipes.
    ViewPagerHelper.bind(miOrder, vpOrder);
    OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
    // A limit of 9 is above the six tabs, so the pager keeps pages alive instead of destroying
    // off-screen ones.
    vpOrder.setOffscreenPageLimit(9);
    vpOrder.setAdapter(orderPagerAdapter);
    // Set after the adapter is attached, so the requested tab exists when it is selected.
    vpOrder.setCurrentItem(selectIndex);
  }

  @OnClick({R.id.iv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        this.finish();
        break;
    }
  }

  /**
   * Runs on the main thread, so it can touch the dialog even when the event is posted from a
   * background thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void orderManagementFinishLoading(OrderManagementFinishLoadingEvent event) {
    closeLoadingDialog();
  }
}
