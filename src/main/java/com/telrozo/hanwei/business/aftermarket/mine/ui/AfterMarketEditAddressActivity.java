/*
 * Lets the user edit a return address and send it back to the caller. initContent fills the inputs
 * from addressInfo when a bean was passed in. The confirm handler checks the name and mobile,
 * writes them and the street address into that bean, or into a new one, and returns it as the
 * back_edit_address extra with result code 102. Tapping the region row opens a read-only address
 * picker, built once and reused, and hides the soft keyboard.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketAddressBean;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;
import com.telrozo.hanwei.widget.inputview.InputEditTextView;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import aftermarket.adapter.EditAddressPicker;
import common.util.IdCardUtils;

/**
 * Opened through the /view/editAddress route; the edit_address_info extra is optional, and without
 * it the screen starts empty.
 */
@Route(path = "/view/editAddress")
public class AfterMarketEditAddressActivity extends BaseActivity {

    @Autowired(name = "edit_address_info")
    public AfterMarketAddressBean addressInfo;

    public InputEditTextView nameInput;
    public InputEditTextView mobileInput;
    public AppCompatEditText addressInput;
    public SelectSingleView regionSelectView;
    public AppCompatTextView confirmButton;

    public InputMethodManager inputMethodManager;
    /**
     * Region names taken from the incoming bean, used here only to build the region label.
     */
    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;

    /**
     * Created on the first region tap and reused for later taps.
     */
    public AddressPickerDialogFragment addressPickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_is_edit_address;
    }

    @Override
    public int getTitleResId() {
        return R.string.text_edit_address;
    }

    @Override
    public void initContent() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        nameInput = findViewById(R.id.name_input);
        mobileInput = findViewById(R.id.mobile_input);
        addressInput = findViewById(R.id.address_input);
        regionSelectView = findViewById(R.id.region_select_view);
        confirmButton = findViewById(R.id.bottom_text);

        // Without an incoming bean the inputs stay empty and the four region fields stay null.
        if (addressInfo != null) {
            provinceName = addressInfo.getProvinceName();
            cityName = addressInfo.getCityName();
            districtName = addressInfo.getDistricName();
            streetName = addressInfo.getStreetName();
            // When province and city are equal, the city is left out of the label: province X,
            // city X, district Y and street Z give "XYZ" instead of "XXYZ".
            if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                regionSelectView.setRightText(provinceName + districtName + streetName);
            } else {
                regionSelectView.setRightText(provinceName + cityName + districtName + streetName);
            }

            // setInputNum sets the shown text for the name as well as for the mobile number.
            nameInput.setInputNum(addressInfo.getName());
            mobileInput.setInputNum(addressInfo.getMobile());
            addressInput.setText(addressInfo.getAddress());
        }

        confirmButton.setOnClickListener(v -> {
            Intent intent = new Intent();

            String name = nameInput.getInputNum().getText().toString();
            String mobile = mobileInput.getInputNum().getText().toString();

            // Checks run in order and only the first failure is reported: an empty name, then an
            // empty mobile number or one that IdCardUtils.isValidPhone rejects.
            if (TextUtils.isEmpty(name)) {
                showMessage("请输入姓名");
            } else if (TextUtils.isEmpty(mobile) || !IdCardUtils.isValidPhone(mobile)) {
                String errorMsg = getResources().getString(R.string.mobile_length);
                showMessage(errorMsg);
            } else {
                // The bean that came in, or a new one if none did, is edited and returned. The
                // region names come from that bean and are not changed by this handler.
                if (addressInfo == null) {
                    addressInfo = new AfterMarketAddressBean();
                }
                addressInfo.setName(name);
                addressInfo.setMobile(mobile);
                addressInfo.setAddress(addressInput.getText().toString());

                intent.putExtra("back_edit_address", addressInfo);
                // The caller must look for result code 102, not RESULT_OK, to pick up the edited
                // bean.
                setResult(102, intent);
                finish();
            }
        });

        regionSelectView.setOnClickRightListener(() -> {
            if (addressPickerDialog == null) {
                AddressPickerDialogFragment.Builder addressPicker = new AddressPickerDialogFragment.Builder();
                addressPicker.setReadOnly(true);
                // The picker is seeded with addressInfo, which is null when no bean was passed in.
                addressPicker.setAddressParam(addressInfo);
                addressPickerDialog = addressPicker.build();
                addressPickerDialog.setCallback(new EditAddressPicker(AfterMarketEditAddressActivity.this));
            }
            addressPickerDialog.show(getSupportFragmentManager(), "address_picker_dialog");
            // The keyboard is hidden after the picker is shown, so it does not cover the dialog.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(regionSelectView.getApplicationWindowToken(), 0);
            }
        });
    }

}
