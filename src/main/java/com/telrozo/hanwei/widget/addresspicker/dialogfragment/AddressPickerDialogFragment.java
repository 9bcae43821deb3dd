/*
 * Runs a dialog where the user picks a province, then a city, then a district and, in the
 * four-level mode, a street, loading each level's list from the parent area chosen above it. Every
 * load goes through requestRegions, which sends requestForm's parent id to AddressViewModel. The
 * regionLiveData observer turns a non-empty result into a handler message whose what code is
 * tabIndex + 1, and the handler fills that level's list, adapter and tab. For this reason tabIndex
 * is set to the parent level just before each request, and the handler moves it to the loaded
 * level. A prefilled BaseAddressParam is checked first, then its deepest needed level is loaded,
 * and higher levels load when their tabs are tapped; confirm copies the highlighted rows into
 * addressParam and hands it to callback.
 */
package com.telrozo.hanwei.widget.addresspicker.dialogfragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.addresspicker.bean.AddressDataRequestForm;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import app.address.param.AddressParamHandler;
import app.address.listener.WidthAnimatorListener;
import app.address.viewmodel.AddressViewModel;

import java.util.List;

public class AddressPickerDialogFragment extends BaseDialogFragment{

    /**
     * Collects the optional prefilled address and the read-only flag. showType keeps its
     * PRO_CITY_DIS_STR default unless the public field is assigned directly.
     */
    public static class Builder{
        public BaseAddressParam addressParam;
        public boolean readOnly;
        public ShowType showType = ShowType.PRO_CITY_DIS_STR;


        public Builder setAddressParam(BaseAddressParam value){
            this.addressParam = value;
            return this;
        }

        public Builder setReadOnly(boolean readOnly){
            this.readOnly = readOnly;
            return this;
        }

        public AddressPickerDialogFragment build(){
            return new AddressPickerDialogFragment(this);
        }
    }

    //初始化时显示样式
    public enum ShowType{
        /**
         * Two-level mode: a city tap is final and enables confirm, and city taps do not load
         * districts.
         */
        PRO_CITY,
        /**
         * Four-level mode: a district tap loads its streets, and the street list always starts
         * with a no-limit row.
         */
        PRO_CITY_DIS_STR;
    }

    /**
     * Public no-argument constructor, as the framework needs to recreate a fragment; an instance
     * made this way has no address, is editable and uses PRO_CITY_DIS_STR.
     */
    public AddressPickerDialogFragment(){
    }

    /**
     * Copies the builder's values, which exInitFragmentDialog reads when the view is set up.
     */
    private AddressPickerDialogFragment(Builder builder){
        this.addressParam = builder.addressParam;
        this.readOnly = builder.readOnly;
        this.showType = builder.showType;
    }

    /**
     * Prefilled address. Setup sets it to null when it is incomplete for the showType, and confirm
     * fills it, or creates it when null, before passing it to callback.
     */
    public BaseAddressParam addressParam;
    /**
     * When true, the province and city tabs only toast a tip instead of switching lists; list taps
     * and the district and street tabs still work.
     */
    public boolean readOnly;
    public ShowType showType = ShowType.PRO_CITY_DIS_STR;

    /**
     * Receives the filled address on confirm; it must be set through setCallback before the user
     * can confirm.
     */
    public AddressParamHandler callback;

    public void setCallback(AddressParamHandler callback) {
        this.callback = callback;
    }

    public View rootView;
    /**
     * Level whose list is showing: 0 province, 1 city, 2 district, 3 street, -1 before any list.
     * Before a request it holds the parent level, and the observer uses that value to pick the
     * handler message for the result.
     */
    public int tabIndex = 0;
    public TextView provinceTab;
    public TextView cityTab;
    public TextView districtTab;
    public TextView streetTab;

    public View indicator;

    /**
     * Last list received for each level. Confirm reads the chosen row from here by the adapter's
     * highlighted index, so a list and its adapter must stay in step.
     */
    public List<RegionListBean.RegionBean> provinceList = null;
    public List<RegionListBean.RegionBean> cityList = null;
    public List<RegionListBean.RegionBean> districtList = null;
    public List<RegionListBean.RegionBean> streetList = null;

    /**
     * One adapter per level, all of type ProvinceAdapter. A non-null adapter means that level is
     * cached, so tapping its tab switches lists without a new request.
     */
    public ProvinceAdapter provinceAdapter;
    public ProvinceAdapter cityAdapter;
    public ProvinceAdapter districtAdapter;
    public ProvinceAdapter streetAdapter;

    /**
     * Rows last tapped at each level; the handler reads them to label the tabs after the child
     * list arrives.
     */
    public RegionListBean.RegionBean selectedProvince;
    public RegionListBean.RegionBean selectedCity;
    public RegionListBean.RegionBean selectedDistrict;
    public RegionListBean.RegionBean selectedStreet;

    /**
     * Row index of the last list tap, reused by the handler to move the parent level's highlight.
     */
    public int selectedPosition;

    public ListView listView;
    public TextView confirmButton;

    public AddressViewModel viewModel;

    /**
     * One form shared by all requests; only its parent area id is changed before each load.
     */
    public AddressDataRequestForm requestForm  = new AddressDataRequestForm();
    //用户选择了行政区，一般需要加载新的地址回调，设置userSelecting = true
    public boolean userSelecting;
    //已经手动选择区域，需要将原有adapter置空
    public boolean selectionChanged;

    /**
     * Shows the loading indicator and asks the view model for the children of requestForm's parent
     * id. Results arrive through regionLiveData; the callback given here hides the loading, toasts
     * its message and clears userSelecting.
     */
    public final void requestRegions(){
        showCommonLoading();
        viewModel.loadRegions(requestForm, (requestCode, status, message) -> {
            hideCommonLoading();
            showCommonToast(message);
            userSelecting = false;
        });
    }


    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_select_address;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public void exInitFragmentDialog(View view) {
        rootView = view;
        viewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        // Observer for every region load. A non-empty list is forwarded as message tabIndex + 1,
        // so tabIndex must still hold the parent level at this point; a null or empty result has
        // an effect only when streets were requested.
        viewModel.regionLiveData.observe(this, regionListBean -> {
            hideCommonLoading();
            if (regionListBean != null && regionListBean.getList() != null && regionListBean.getList().size() > 0) {
                List<RegionListBean.RegionBean> list = regionListBean.getList();
                switch (tabIndex) {
                    case -1:
                        handler.sendMessage(Message.obtain(handler, 0, list));
                        break;
                    case 0:
                        handler.sendMessage(Message.obtain(handler, 1, list));
                        break;
                    case 1:
                        handler.sendMessage(Message.obtain(handler, 2, list));
                        break;
                    case 2:
                        handler.sendMessage(Message.obtain(handler, 3, list));
                        break;
                }
            } else {
                // No streets exist under the district, so the street level is dropped and confirm
                // is allowed with the district as the deepest level.
                if (tabIndex == 2) {
                    //街道数据为空，隐藏街道标签，回到区标签
                    streetTab.setVisibility(View.GONE);
                    selectedStreet = null;
                    streetList = null;
                    streetAdapter = null;
                    confirmButton.setEnabled(true);
                    // A loaded district list keeps the tapped row highlighted. Without one, as
                    // with a prefilled district that has no streets, the saved city's districts
                    // are fetched with tabIndex 1 so the result routes as message 2.
                    if(districtAdapter != null) {
                        districtAdapter.updateSelectedPosition(selectedPosition);
                        districtAdapter.notifyDataSetChanged();
                        if(selectedDistrict != null) {
                            districtTab.setText(selectedDistrict.getName());
                        }
                    }else{
                        tabIndex = 1;
                        requestForm.setParentAreaId(addressParam.getCityId());
                        requestRegions();
                    }
                }
            }
        });
        listView = view.findViewById(R.id.list_view);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // The tapped position is kept so the handler can highlight it in the parent adapter
            // once the child list arrives. A province or city highlight therefore moves only after
            // a successful load; a district's moves at the tap.
            selectedPosition = position;
            // Confirm stays off while a child list loads; the branches below turn it back on where
            // the current pick is already final.
            confirmButton.setEnabled(false);
            switch (tabIndex) {
                // Province: re-tapping the highlighted row does nothing. Another row loads that
                // province's cities with tabIndex still 0, so the result arrives as message 1.
                case 0:
                    if (position != provinceAdapter.getSelectedPosition()) {
                        selectedProvince = provinceAdapter.getItem(position);
                        if(selectedProvince != null) {
                            //手动选择省份，加载对应城市
                            userSelecting = true;
                            selectionChanged = true;
                            requestForm.setParentAreaId(selectedProvince.getAreaId());
                            requestRegions();
                        }
                    }
                    break;
                case 1:
                    //如果没有选中不同的城市
                    if (position == cityAdapter.getSelectedPosition()){
                        //如果类型是省市
                        if (showType == ShowType.PRO_CITY){
                            confirmButton.setEnabled(true);
                        }
                    }else {
                        // A different city: in PRO_CITY it is highlighted and labelled here with
                        // no request; otherwise its districts are loaded and the handler moves the
                        // highlight once they arrive.
                        selectedCity = cityAdapter.getItem(position);

                        if(selectedCity != null) {
                            selectionChanged = true;
                            //如果类型是省市
                            if (showType == ShowType.PRO_CITY){
                                confirmButton.setEnabled(true);

                                cityTab.setText(selectedCity.getName());
                                cityAdapter.updateSelectedPosition(position);
                                cityAdapter.notifyDataSetChanged();
                                refreshIndicator();
                            }else {
                                userSelecting = true;
                                requestForm.setParentAreaId(selectedCity.getAreaId());
                                requestRegions();
                            }
                        }
                    }
                    break;
                case 2:
                    // District: confirm is allowed at once, so the district can be the end point
                    // even if its streets never load or come back empty.
                    confirmButton.setEnabled(true);
                    if (position != districtAdapter.getSelectedPosition()) {
                        selectedDistrict = districtAdapter.getItem(position);
                        if (selectedDistrict != null) {
                            districtAdapter.updateSelectedPosition(position);
                            districtAdapter.notifyDataSetChanged();
                            // The old street list belongs to the previous district, so it is
                            // dropped and its tab is hidden until the new streets arrive.
                            selectedStreet = null;
                            streetList = null;
                            streetAdapter = null;
                            streetTab.setVisibility(View.GONE);
                            userSelecting = true;
                            selectionChanged = true;
                            requestForm.setParentAreaId(selectedDistrict.getAreaId());
                            requestRegions();
                        }
                    }
                    break;
                case 3:
                    // Street: the pick is applied locally with no request; row 0 is the no-limit
                    // row added by the handler.
                    confirmButton.setEnabled(true);
                    if (position != streetAdapter.getSelectedPosition()) {
                        selectedStreet = streetAdapter.getItem(position);
                        if (selectedStreet != null) {
                            selectionChanged = true;
                            streetTab.setText(selectedStreet.getName());
                            streetAdapter.updateSelectedPosition(position);
                            streetAdapter.notifyDataSetChanged();
                            refreshIndicator();
                        }
                    }
                    break;
            }
        });

        confirmButton = view.findViewById(R.id.btn_confirm);
        // Builds the result from each level's list at its adapter's highlighted index. Levels with
        // no list, no adapter or no highlight are skipped, so prefilled fields that were never
        // reloaded keep their saved values.
        confirmButton.setOnClickListener(v -> {
            RegionListBean.RegionBean province = null;
            RegionListBean.RegionBean city = null;
            RegionListBean.RegionBean district = null;
            RegionListBean.RegionBean street = null;
            if (provinceList != null && !provinceList.isEmpty()){
                if (provinceAdapter != null && provinceAdapter.getSelectedPosition() != -1){
                    province = provinceList.get(provinceAdapter.getSelectedPosition());
                }
            }
            if (cityList != null &&!cityList.isEmpty()){
                if (cityAdapter != null && cityAdapter.getSelectedPosition() != -1){
                    city = cityList.get(cityAdapter.getSelectedPosition());
                }
            }
            if (districtList != null &&!districtList.isEmpty()){
                if (districtAdapter != null && districtAdapter.getSelectedPosition() != -1){
                    district = districtList.get(districtAdapter.getSelectedPosition());
                }
            }
            if (streetList != null &&!streetList.isEmpty()){
                if (streetAdapter != null && streetAdapter.getSelectedPosition() != -1){
                    street = streetList.get(streetAdapter.getSelectedPosition());
                }
            }
            // With no prefilled address a new object is created, so the callback always receives
            // one.
            if (addressParam == null){
                addressParam = new BaseAddressParam();
            }
            if (province != null){
                addressParam.setProvinceId(province.getAreaId());
                addressParam.setProvinceName(province.getName());
            }
            if (city != null){
                addressParam.setCityId(city.getAreaId());
                addressParam.setCityName(city.getName());
            }
            if (district != null){
                addressParam.setDistrictId(district.getAreaId());
                addressParam.setDistricName(district.getName());
            }
            // The no-limit row has area id 0, so choosing it, or having no street level, sets the
            // street id to 0 and the name to empty.
            if (street != null && street.getAreaId() > 0L){
                addressParam.setStreetId(street.getAreaId());
                addressParam.setStreetName(street.getName());
            }else {
                addressParam.setStreetId(0L);
                addressParam.setStreetName("");
            }
            // Confirmed picks count as settled, so a later setup of this same instance may reuse
            // its cached street list.
            selectionChanged = false;
            callback.handleParam(addressParam);
            dismiss();
        });


        provinceTab = view.findViewById(R.id.btn_province);
        cityTab = view.findViewById(R.id.btn_city);

        // Read-only mode turns only the province and city tabs into tip toasts; the district and
        // street tabs below stay active.
        if(!readOnly) {
            provinceTab.setOnClickListener(v -> {
                if (tabIndex == 0) {
                    return;
                }
                tabIndex = 0;
                // A cached province list is shown as it is. Without one, the top-level list is
                // fetched with tabIndex -1, the same request as a first open, but only when the
                // address has a saved province; the handler then highlights that province.
                if (provinceAdapter != null) {
                    //直接缓存数据，切换显示
                    listView.setAdapter(provinceAdapter);
                    if (provinceAdapter.getSelectedPosition() != -1) {
                        listView.setSelection(provinceAdapter.getSelectedPosition());
                    }
                    refreshIndicator();
                } else {
                    if (addressParam != null && addressParam.getProvinceId() > 0) {
                        tabIndex = -1;
                        requestForm.setParentAreaId(1);
                        requestRegions();
                    }
                }
            });

            cityTab.setOnClickListener(v -> {
                if (tabIndex == 1) {
                    return;
                }
                tabIndex = 1;
                // Without a cached city list, the saved province's cities are fetched with
                // tabIndex 0, so the result routes as message 1 and the saved city is highlighted.
                if (cityAdapter != null) {
                    //直接缓存数据，切换显示
                    listView.setAdapter(cityAdapter);
                    if (cityAdapter.getSelectedPosition() != -1) {
                        listView.setSelection(cityAdapter.getSelectedPosition());
                    }
                    refreshIndicator();
                } else {
                    //城市切换，需要判断选择的是省级
                    if (addressParam != null && addressParam.getProvinceId() > 0) {
                        tabIndex = 0;
                        requestForm.setParentAreaId(addressParam.getProvinceId());
                        requestRegions();
                    }
                }
            });
        }else {
            provinceTab.setOnClickListener(v -> showCommonToast(getResources().getString(R.string.address_picker_tip)));
            cityTab.setOnClickListener(v -> showCommonToast(getResources().getString(R.string.address_picker_tip)));
        }
        districtTab = view.findViewById(R.id.btn_district);
        districtTab.setOnClickListener(v -> {
            if (tabIndex == 2) {
                return;
            }
            tabIndex = 2;
            // Without a cached district list, the saved city's districts are fetched with tabIndex
            // 1, so the result routes as message 2 and the saved district is highlighted.
            if (districtAdapter != null) {
                //直接缓存数据，切换显示
                listView.setAdapter(districtAdapter);
                if (districtAdapter.getSelectedPosition() != -1) {
                    listView.setSelection(districtAdapter.getSelectedPosition());
                }
                refreshIndicator();
            } else {
                //区切换，需要判断选择的是市级
                if (addressParam != null && addressParam.getCityId() > 0) {
                    tabIndex = 1;
                    requestForm.setParentAreaId(addressParam.getCityId());
                    requestRegions();
                }
            }
        });

        streetTab = view.findViewById(R.id.btn_street);
        streetTab.setOnClickListener(v -> {
            if (tabIndex == 3) {
                return;
            }
            tabIndex = 3;
            // This tab never fetches streets. It only switches to a cached list, and the indicator
            // moves even when there is none.
            if (streetAdapter != null) {
                //直接缓存数据，切换显示
                listView.setAdapter(streetAdapter);
                if (streetAdapter.getSelectedPosition() != -1) {
                    listView.setSelection(streetAdapter.getSelectedPosition());
                }
            }
            refreshIndicator();
        });

        indicator = view.findViewById(R.id.indicator);

        //过滤Address：非三级地址或四级地址滤除，四级只滤除区市三级
        if (addressParam != null){
            boolean baseError = TextUtils.isEmpty(addressParam.getCityName()) || TextUtils.isEmpty(addressParam.getProvinceName());
            // Example: an address with province and city names but an empty district name passes
            // in PRO_CITY. In PRO_CITY_DIS_STR it is dropped, and the dialog then opens on the
            // province list as if no address had been given.
            switch (showType){
                case PRO_CITY:
                    //需要省市，不是省市也滤除
                    if (baseError) {
                        addressParam = null;
                    }
                    break;
                case PRO_CITY_DIS_STR:
                    //需要省市区,只有省市或者省市街道直接过滤,区市街道为空直接默认显示
                    if (baseError || TextUtils.isEmpty(addressParam.getDistricName())){
                        addressParam = null;
                    }
                    break;
            }
        }

        // No usable address: the top-level list is loaded with tabIndex -1, so the result becomes
        // message 0.
        if (addressParam == null) {
            tabIndex = -1;
            requestForm.setParentAreaId(1);
            requestRegions();
        } else {
            provinceTab.setText(addressParam.getProvinceName());
            cityTab.setText(addressParam.getCityName());

            // Only the deepest needed level is loaded here; higher levels load from their saved
            // ids when their tabs are tapped.
            switch (showType){
                case PRO_CITY:
                    // A cached city list is reused as it is. Otherwise the cached lists are
                    // discarded and the saved province's cities are fetched, arriving as message
                    // 1.
                    if (cityAdapter != null) {
                        tabIndex = 1;
                        //直接缓存数据，切换显示
                        listView.setAdapter(cityAdapter);
                        refreshIndicator();
                    } else {
                        provinceAdapter = null;
                        cityAdapter = null;
                        tabIndex = 0;
                        requestForm.setParentAreaId(addressParam.getProvinceId());
                        requestRegions();
                    }
                    break;
                case PRO_CITY_DIS_STR:
                    districtTab.setText(addressParam.getDistricName());
                    //市级|街道变化，需要置空streetAdapter,重新请求地址
                    if(streetAdapter != null && !selectionChanged) {
                        // Cached streets from an earlier confirmed pick are shown again; an empty
                        // saved street name maps to the no-limit row at index 0.
                        tabIndex = 3;
                        if(!TextUtils.isEmpty(addressParam.getStreetName())) {
                            streetTab.setText(addressParam.getStreetName());
                        }else {
                            streetTab.setText(getResources().getString(R.string.no_limit));
                            streetAdapter.updateSelectedPosition(0);
                        }
                        listView.setAdapter(streetAdapter);
                        confirmButton.setEnabled(true);
                        streetTab.setVisibility(View.VISIBLE);
                        refreshIndicator();
                    }else {
                        // Any manual change since the last confirm discards every cached level.
                        // The saved district's streets are then fetched with tabIndex 2 and arrive
                        // as message 3.
                        provinceAdapter = null;
                        cityAdapter = null;
                        districtAdapter = null;
                        streetAdapter = null;
                        tabIndex = 2;
                        requestForm.setParentAreaId(addressParam.getDistrictId());
                        requestRegions();
                    }
                    break;
            }
        }
    }

    /**
     * Linear search that returns the index of the first row whose area id matches, or -1. Example:
     * ids [11, 12, 13] with areaId 12 give 1, while areaId 99 gives -1, which confirm and the tab
     * handlers treat as no highlight.
     */
    public final int findPositionByAreaId(List<RegionListBean.RegionBean> beanList, long areaId) {
        for (int i = 0; i < beanList.size(); i++) {
            if (areaId == beanList.get(i).getAreaId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Slides the indicator under the tab for tabIndex, with -1 and 0 both using the province tab.
     * The move is posted to the root view so tab positions and widths are read after layout. In
     * PRO_CITY it also sets confirm, which is enabled only with a visible city tab and a
     * highlighted city.
     */
    public final void refreshIndicator() {
        rootView.post(() -> {
            switch (tabIndex){
                case -1:
                    createIndicatorAnimator(this, provinceTab).start();
                    break;
                case 0:
                    createIndicatorAnimator(this, provinceTab).start();
                    break;
                case 1:
                    createIndicatorAnimator(this, cityTab).start();
                    break;
                case 2:
                    createIndicatorAnimator(this, districtTab).start();
                    break;
                case 3:
                    createIndicatorAnimator(this, streetTab).start();
                    break;
            }
        });

        //更新确认按钮
        switch (showType){
            //如果只有省市
            case PRO_CITY:
                if(cityAdapter != null && cityTab.getVisibility() == View.VISIBLE
                        && (cityAdapter.getSelectedPosition() != -1)){
                    confirmButton.setEnabled(true);
                }else {
                    confirmButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Shows the tabs from province down to index and hides the deeper ones; -1 and 0 both leave
     * only the province tab.
     */
    public final void updateTabVisibility(int index) {
        switch (index) {
            case -1:
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.GONE);
                districtTab.setVisibility(View.GONE);
                streetTab.setVisibility(View.GONE);
                break;
            case 0:
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.GONE);
                districtTab.setVisibility(View.GONE);
                streetTab.setVisibility(View.GONE);
                break;
            case 1:
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.VISIBLE);
                districtTab.setVisibility(View.GONE);
                streetTab.setVisibility(View.GONE);
                break;
            case 2:
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.VISIBLE);
                districtTab.setVisibility(View.VISIBLE);
                streetTab.setVisibility(View.GONE);
                break;
            case 3:
                provinceTab.setVisibility(View.VISIBLE);
                cityTab.setVisibility(View.VISIBLE);
                districtTab.setVisibility(View.VISIBLE);
                streetTab.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds one indicator move. X animates from the indicator's current X to the tab's X, while
     * an int animator runs from the current layout width to the tab's measured width and passes
     * its updates, with the layout params, to WidthAnimatorListener. Both play together on a
     * fast-out-slow-in curve, and the caller starts the set.
     */
    public static AnimatorSet createIndicatorAnimator(AddressPickerDialogFragment baseAddressPickerDialogFragment, TextView textView) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(baseAddressPickerDialogFragment.indicator, "X", baseAddressPickerDialogFragment.indicator.getX(), textView.getX());
        final ViewGroup.LayoutParams layoutParams = baseAddressPickerDialogFragment.indicator.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.width, textView.getMeasuredWidth());
        valueAnimator.addUpdateListener(new WidthAnimatorListener(baseAddressPickerDialogFragment, layoutParams));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(objectAnimator, valueAnimator);
        return animatorSet;
    }

    /**
     * Applies a loaded list on the looper of the thread that creates the fragment, with what 0 to
     * 3 meaning province, city, district and street. Each case stores the list and creates or
     * refills that level's adapter. It then takes either a user-pick path (no address, or
     * userSelecting) that highlights the tapped parent row and opens the child list, or a restore
     * path that highlights the saved id.
     */
    public Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 0:
                provinceList = (List<RegionListBean.RegionBean>) msg.obj;
                if (provinceAdapter == null) {
                    provinceAdapter = new ProvinceAdapter(getActivity(), provinceList);
                } else {
                    provinceAdapter.setmProList(provinceList);
                }
                // Province user path: the list is shown with no restored highlight and only the
                // province tab visible. The restore path highlights the saved province and scrolls
                // to it.
                if (addressParam == null || userSelecting) {
                    listView.setAdapter(provinceAdapter);
                    tabIndex = 0;
                    updateTabVisibility(tabIndex);
                }else {
                    provinceAdapter.updateSelectedPosition(findPositionByAreaId(provinceList, addressParam.getProvinceId()));
                    listView.setAdapter(provinceAdapter);
                    if (provinceAdapter.getSelectedPosition() != -1) {
                        listView.setSelection(provinceAdapter.getSelectedPosition());
                    }
                    tabIndex = 0;
                }
                break;
            case 1:
                //判断是手动改变了省份
                cityList = (List<RegionListBean.RegionBean>) msg.obj;
                if (cityAdapter == null) {
                    cityAdapter = new ProvinceAdapter(getActivity(), cityList);
                } else {
                    cityAdapter.setmProList(cityList);
                }

                if (addressParam == null || userSelecting) {
                    // User path: the province tab takes the tapped province's name, the city tab
                    // shows a prompt, and the province highlight moves to the tapped row.
                    provinceTab.setText(selectedProvince.getName());
                    cityTab.setText(getResources().getString(R.string.address_picker_select));
                    provinceAdapter.updateSelectedPosition(selectedPosition);
                    provinceAdapter.notifyDataSetChanged();
                    listView.setAdapter(cityAdapter);
                    tabIndex = 1;
                    updateTabVisibility(tabIndex);
                }else {
                    // Restore path: highlights the saved city and scrolls to it; tab visibility is
                    // left unchanged.
                    cityAdapter.updateSelectedPosition(findPositionByAreaId(cityList, addressParam.getCityId()));
                    listView.setAdapter(cityAdapter);
                    if (cityAdapter.getSelectedPosition() != -1) {
                        listView.setSelection(cityAdapter.getSelectedPosition());
                    }
                    tabIndex = 1;
                }
                break;
            case 2:
                districtList = (List<RegionListBean.RegionBean>) msg.obj;
                if (districtAdapter == null) {
                    districtAdapter = new ProvinceAdapter(getActivity(), districtList);
                } else {
                    districtAdapter.setmProList(districtList);
                }

                if (addressParam == null || userSelecting) {
                    if (cityAdapter == null) {
                        //cityAdapter未设置，按已有地址选中区
                        districtAdapter.updateSelectedPosition(findPositionByAreaId(districtList, addressParam.getDistrictId()));
                        listView.setAdapter(districtAdapter);
                    } else {
                        //cityAdapter已设置，districtAdapter为手动选择，进入区选择模式
                        cityTab.setText(selectedCity.getName());
                        districtTab.setText(getResources().getString(R.string.address_picker_select));
                        cityAdapter.updateSelectedPosition(selectedPosition);
                        cityAdapter.notifyDataSetChanged();
                        listView.setAdapter(districtAdapter);

                    }
                    // In either user case the district tab becomes current and the street tab
                    // stays hidden.
                    tabIndex = 2;
                    updateTabVisibility(tabIndex);
                }else{
                    // Restore path: highlights the saved district, as when the district tab
                    // fetched this list.
                    districtAdapter.updateSelectedPosition(findPositionByAreaId(districtList,addressParam.getDistrictId()));
                    listView.setAdapter(districtAdapter);
                    if (districtAdapter.getSelectedPosition() != -1) {
                        listView.setSelection(districtAdapter.getSelectedPosition());
                    }

                    tabIndex = 2;

                    //尚未加载街道列表时，允许直接确认
                    if (streetList == null) {
                        confirmButton.setEnabled(true);
                    }
                }
                break;
            case 3:
                streetList = (List<RegionListBean.RegionBean>) msg.obj;
                // A no-limit row with area id 0 is inserted at index 0. Every real street
                // therefore sits one row lower than in the loaded list, and index 0 means no
                // street.
                RegionListBean.RegionBean noListBean = new RegionListBean.RegionBean();
                noListBean.setName(getResources().getString(R.string.no_limit));
                noListBean.setAreaId(0);
                streetList.add(0, noListBean);
                if (streetAdapter == null) {
                    streetAdapter = new ProvinceAdapter(getActivity(), streetList);
                } else {
                    streetAdapter.setmProList(streetList);
                }
                // Restore path: an empty saved street name sets the street id to 0, so the lookup
                // below lands on the no-limit row; a saved id that is not in the list gives -1.
                if(addressParam != null && !userSelecting) {
                    if(TextUtils.isEmpty(addressParam.getStreetName())) {
                        //不限处理，直接选择0
                        addressParam.setStreetId(0);
                        streetTab.setText(getResources().getString(R.string.no_limit));
                    }else {
                        streetTab.setText(addressParam.getStreetName());
                    }
                    streetAdapter.updateSelectedPosition(findPositionByAreaId(streetList, addressParam.getStreetId()));
                    listView.setAdapter(streetAdapter);
                    tabIndex = 3;
                    confirmButton.setEnabled(true);
                    streetTab.setVisibility(View.VISIBLE);
                }else {
                    // User path after a district tap: the district tab takes the district's name,
                    // the street starts at no limit, and the district highlight moves to the
                    // tapped row.
                    if(selectedDistrict != null) {
                        districtTab.setText(selectedDistrict.getName());

                    }
                    streetTab.setText(getResources().getString(R.string.no_limit));
                    streetAdapter.updateSelectedPosition(0);
                    districtAdapter.updateSelectedPosition(selectedPosition);
                    districtAdapter.notifyDataSetChanged();
                    listView.setAdapter(streetAdapter);
                    tabIndex = 3;
                    updateTabVisibility(tabIndex);
                }
                break;
        }
        // Cleared after every message, so later loads take the restore path unless a new tap sets
        // it again.
        userSelecting = false;
        refreshIndicator();
        return true;
    });
}
