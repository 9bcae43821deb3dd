/*
 * Shows a city picker. initData reads a LocationBean from the launching Intent, copies the cities
 * whose names contain one of nine fixed city names into its hot-city list, and then starts one
 * high-accuracy AMap location request. initView sets up the screen: it hides the right icon, makes
 * the search field read-only, gives the side bar its letter-notice view, and attaches a vertical
 * list whose adapter gets the current locationBean. Clicks on the back icon and on the search
 * field both reach onViewClicked, but only the back icon does anything.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.LocationChooseAdapter;
import com.telrozo.hanwei.bean.City;
import com.telrozo.hanwei.bean.LocationBean;
import com.telrozo.hanwei.ui.SideBar;
import com.telrozo.hanwei.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 LocationChooseActivity
 * @说明  城市列表选择Activity
 **/

public class LocationChooseActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;      //列表
    @BindView(R.id.tv_address_notice)
    TextView tvAddressNotice;     //滑动字母
    @BindView(R.id.sb_address)
    SideBar sbAddress;

    /**
     * Vertical, non-reversed manager for the city list, created in initView.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Parcelable taken from the launching Intent in initData; the hot-city filter and the location
     * callback both read its city list.
     */
    private LocationBean locationBean;
    /**
     * Created in initLocation with the application context, so the client does not hold this
     * activity as its context.
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    protected int getChileLayout() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView() {
        // The search field cannot take focus, so no text can be typed into it, but its taps still
        // reach onViewClicked through the binding.
        ivRight.setVisibility(View.GONE);
        etSearch.setHint("城市名");
        etSearch.setFocusable(false);

        sbAddress.setTextView(tvAddressNotice);
        //默认线性管理器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCityList.setLayoutManager(layoutManager);
        // The adapter is built with whatever locationBean holds when initView runs.
        LocationChooseAdapter adapter = new LocationChooseAdapter(this, locationBean);
        rvCityList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        new Gson();
        // The launching Intent must carry this extra under "location_bean"; the loop below calls
        // getCitys on it without a null check.
        locationBean = getIntent().getParcelableExtra("location_bean");
        List<City> rexian = new ArrayList<>();
        for (City city : locationBean.getCitys()) {
            // The match uses contains, so a name such as "北京市" also counts as "北京". Each city is
            // added at most once and keeps its order from getCitys.
            if (city.getmName().contains("北京") || city.getmName().contains("上海") || city.getmName().contains("广州")
                    || city.getmName().contains("深圳") || city.getmName().contains("武汉") || city.getmName().contains("杭州")
                    || city.getmName().contains("成都") || city.getmName().contains("西安") || city.getmName().contains("南京")) {
                rexian.add(city);
            }
        }

        // The filtered list replaces the bean's hot-city list; if no city matches, the list is set
        // to empty.
        locationBean.setHotCity(rexian);

        // Location starts only after the hot-city list is built.
        initLocation();

    }

    private void initLocation() {

        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());

        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        // 设置定位模式为 AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置为单次定位
        mLocationOption.setOnceLocation(true);

        // Because setOnceLocation is true, the client stops after delivering a single result to
        // the listener below.
        mLocationClient.setLocationOption(mLocationOption);

        // 设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                // A null result is ignored. An error code of 0 means a successful fix; any other
                // code is logged along with its error info.
                if (amapLocation != null) {

                    if (amapLocation.getErrorCode() == 0) {

                        String city = amapLocation.getCity();   //获取城市名
                        for (City city1:
                             locationBean.getCitys()) {
                            city.contains(city1.getmName());
                        }

                    } else {

                        //显示错误信息 ErrCode是错误码，errInfo是错误信息
                        LogUtil.i("onLocationChanged", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        City city = new City();
                        city.setmName("定位失败");
                    }
                }

            }

        });

        //启动定位
        mLocationClient.startLocation();
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View v) {
        // Only the back icon is handled. A click on the search field matches no branch and has no
        // effect.
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
