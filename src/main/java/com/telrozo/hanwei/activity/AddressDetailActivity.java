/*
 * Edits an existing delivery address or creates a new one. If an Address parcelable arrives in the
 * intent, the screen is prefilled and saving sends an update; otherwise saving creates an address.
 * The region comes from a three-level CityPicker, built off the main thread from a provinces.json
 * file, and its selection fills the province, city and zone ids that both requests send. Saving
 * runs check() first, then a second set of checks inside the request method. On success it posts
 * an AddressListRefreshEvent carrying the server's returned address and finishes. initData must
 * run before initView, because initView reads the address field that initData sets.
 */
package com.telrozo.hanwei.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.Address;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.event.AddressListRefreshEvent;
import com.telrozo.hanwei.http.AddressApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.citypick.CityPicker;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AddressDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_addressee)
    EditText etAddressee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.sw_isdefault)
    Switch swIsDefault;

    /**
     * Address passed in by the caller; null means create mode. After a successful save or update
     * it is replaced with the server's copy just before the screen finishes.
     */
    private Address address;
    private AddressApi mAddressApi = RetrofitUtil.createApi(AddressApi.class);

    /**
     * Region ids sent with save and update. They are filled from the picker's selection or, in
     * edit mode, from the address's first three system regions, and stay null if neither has
     * happened.
     */
    private String cityId;
    private String provinceId;
    private String zoneId;
    private boolean isDefault;
    private CityPicker cityPicker;
    /**
     * Names from the last picker selection, which are also handed to the builder as the picker's
     * starting position; all three stay null until the user picks.
     */
    private String city;
    private String province;
    private String district;
    /**
     * Mobile number rule used by check(): 13x or 18x, 145 or 147, 15x except 154, or 176, 177 or
     * 178, each followed by eight digits; or 1700, 1705 or 1709 followed by seven. Because check()
     * calls find(), a match anywhere in the text is enough, so 13812345678 passes and so does a
     * longer string containing it, while 15412345678 fails.
     */
    private Pattern pattern = Pattern.compile("(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}");
    private InputMethodManager imm;



    @Override
    protected int getChileLayout() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initData() {
        // Read first so that initView, which runs after initData in BaseActivity.onCreate, can
        // tell create mode from edit mode.
        address = getIntent().getParcelableExtra("address");
        // Starts an asynchronous load, so the picker is not ready until the main-thread consumer
        // runs; this is why the address click checks cityPicker for null.
        showWheelView();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @SuppressLint("CheckResult")
    private void showWheelView() {
        Observable.create(new ObservableOnSubscribe<CityPicker.Builder>() {
            @Override
            public void subscribe(ObservableEmitter<CityPicker.Builder> emitter) throws Exception {
                // Runs on the io scheduler: the whole file is read line by line into one string,
                // with line breaks dropped, and handed to initAllDatas there, which keeps file and
                // parse work off the main thread.
                File file = new File(Utils.getDBDir(AddressDetailActivity.this) + "/provinces.json");
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null){
                    builder.append(line);
                }
                reader.close();
                CityPicker.Builder cityPickerBuilder = new CityPicker.Builder(AddressDetailActivity.this);
                cityPickerBuilder.initAllDatas(AddressDetailActivity.this, builder.toString());
                // Only one item is emitted; an exception thrown while reading leaves subscribe and
                // reaches the error consumer instead.
                emitter.onNext(cityPickerBuilder);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityPicker.Builder>() {
                    @Override
                    public void accept(CityPicker.Builder cityPickerBuilder) throws Exception {
                        // Built on the main thread with the last chosen names as its starting
                        // position, seven visible rows and no wrap-around on any of the three
                        // levels.
                        cityPicker = cityPickerBuilder
                                .onlyShowProvinceAndCity(false)
                                .confirmTextColor("#000000")
                                .textSize(15)
                                .cancelTextColor("#000000")
                                .textColor(Color.parseColor("#515151"))
                                .province(province)
                                .city(city)
                                .county(district)
                                .provinceCyclic(false)
                                .cityCyclic(false)
                                .countyCyclic(false)
                                .visibleItemsCount(7)
                                .itemPadding(20)
                                .build();
                        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                            @Override
                            public void onSelected(String... citySelected) {
                                // The selection array carries names at indexes 0 to 2 and the
                                // matching ids at indexes 3 to 5.
                                province = citySelected[0];
                                city = citySelected[1];
                                district = citySelected[2];
                                // When the province and city names are equal, only one is shown:
                                // with province P, city P and district D the field reads PD rather
                                // than PPD.
                                if(province.equals(city)){
                                    tvAddress.setText(province + district);
                                }else{
                                    tvAddress.setText(province + city + district);
                                }
                                provinceId = citySelected[3];
                                cityId = citySelected[4];
                                zoneId = citySelected[5];
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading failed; cityPicker stays null, so taps on the address do nothing.
                    }
                });
    }

    @Override
    protected void initView() {
        if(address == null){
            tvTitle.setText(getString(R.string.add_address));
        }else{
            tvTitle.setText(getString(R.string.modify_address));
            etAddressee.setText(address.getConsignee());
            // Puts the cursor after the prefilled name.
            etAddressee.setSelection(address.getConsignee().length());
            etPhone.setText(String.valueOf(address.getPhone()));
            tvAddress.setText(address.getArea());
            etDetailAddress.setText(address.getStreet());
            isDefault = address.isIsDefault();
            List<Address.ZoneBean> systemRegions = address.getSystemRegions();
            // Ids are taken only when at least three region levels exist, in province, city, zone
            // order; otherwise they stay null until the user picks a region.
            if(systemRegions != null && systemRegions.size() >= 3){
                provinceId = systemRegions.get(0).getId();
                cityId = systemRegions.get(1).getId();
                zoneId = systemRegions.get(2).getId();
            }
        }

        // Set before the listener is attached, so this initial state does not pass through the
        // listener; isDefault already holds this value here.
        swIsDefault.setChecked(isDefault);
        swIsDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // check() must pass before either request; whether the address field is null is
                // what selects create over update.
                if(!check())
                    return;
                if(address == null){
                    saveAddress();
                }else{
                    updateAddress();
                }
                break;
            case R.id.tv_address:
                if(cityPicker != null)
                    cityPicker.show();
                // Hides the keyboard so it does not cover the picker; this runs whether or not the
                // picker has finished loading.
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                break;
        }
    }

    /**
     * Sends the edited fields together with the existing address's id and certificate id. Its own
     * checks run after check() has already passed, so with valid input they fall through to the
     * request.
     */
    private void updateAddress() {
        final String name = etAddressee.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        final String detail = etDetailAddress.getText().toString().trim();
        if(!Utils.checkPhone(phone)){
            showToast("请填写正确的手机号");
            return;
        }
        if(TextUtils.isEmpty(name)){
            showToast("请选择所在地区");
            return;
        }
        if(TextUtils.isEmpty(detail)){
            showToast("请填写详细地址");
            return;
        }

        // On success the server's copy replaces address and is posted in an
        // AddressListRefreshEvent, so subscribers can refresh before the screen finishes. On
        // failure the error text is toasted and the screen stays open.
        mAddressApi.updataAddress(address.getId(), name,phone, detail, address.getCertificateId(), isDefault, cityId, provinceId, zoneId)
                .enqueue(new MyCallBack<BaseCallModel<Address>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Address>> response) {
                        showToast(getString(R.string.modify_success));
                        address = response.body().getData();
                        AddressListRefreshEvent addressListRefreshEvent = new AddressListRefreshEvent();
                        addressListRefreshEvent.setAddress(address);
                        EventBus.getDefault().post(addressListRefreshEvent);
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Same flow as updateAddress, but it creates a new address and passes null where the update
     * sends the certificate id.
     */
    private void saveAddress() {
        final String name = etAddressee.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        final String detail = etDetailAddress.getText().toString().trim();
        if(!Utils.checkPhone(phone)){
            showToast("请填写正确的手机号");
            return;
        }
        if(TextUtils.isEmpty(name)){
            showToast("请选择所在地区");
            return;
        }
        if(TextUtils.isEmpty(detail)){
            showToast("请填写详细地址");
            return;
        }

        mAddressApi.saveAddress(name, phone,detail,null, isDefault, provinceId, cityId, zoneId)
                .enqueue(new MyCallBack<BaseCallModel<Address>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Address>> response) {
                        showToast(getString(R.string.save_success));
                        address = response.body().getData();
                        AddressListRefreshEvent addressListRefreshEvent = new AddressListRefreshEvent();
                        addressListRefreshEvent.setAddress(address);
                        EventBus.getDefault().post(addressListRefreshEvent);
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Returns false and toasts on the first rule that fails. All four fields, including the region
     * text, must be non-empty after trimming, and then the phone must match pattern.
     */
    private boolean check(){
        String resourceName = etAddressee.getText().toString().trim();
        String resourcePhone = etPhone.getText().toString().trim();
        String resourceAddress = tvAddress.getText().toString().trim();
        String detailAddress = etDetailAddress.getText().toString().trim();
        if(TextUtils.isEmpty(resourceName) || TextUtils.isEmpty(resourcePhone) || TextUtils.isEmpty(resourceAddress) || TextUtils.isEmpty(detailAddress)){
            showToast(getString(R.string.please_input_all_info));
            return false;
        }
        if(!pattern.matcher(resourcePhone).find()){
            showToast(getString(R.string.please_input_right_phone));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press while the picker is open only closes the picker. Otherwise the screen is
        // closed through AppManager's no-argument finishActivity instead of the default back
        // handling.
        if(cityPicker != null && cityPicker.isShow()){
            cityPicker.hide();
        }else{
            AppManager.getAppManager().finishActivity();
        }
    }
}
