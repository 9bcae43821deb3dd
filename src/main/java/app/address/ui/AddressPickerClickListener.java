/*
 * Opens the region picker when the right side of a SelectSingleView is tapped. The first tap
 * builds the dialog, caches it on the EditAddressActivity and installs a callback. The callback
 * copies the chosen province, city, district and street names and ids into the activity's fields,
 * refreshes the region text and sets a flag. Every tap then shows the cached dialog and hides the
 * soft keyboard.
 */
package app.address.ui;

import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui.EditAddressActivity;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import app.address.param.AddressParamHandler;

/**
 * 选择地址监听
 */
public class AddressPickerClickListener implements SelectSingleView.OnRightClickListener {

    public final EditAddressActivity activity;

    public AddressPickerClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // Built only once: readOnly and addressParam are fixed at the first tap, so later changes
        // to jumpResource or editAddressBean do not reach the reused dialog.
        if (activity.addressPickerDialog == null) {
            AddressPickerDialogFragment.Builder builder = new AddressPickerDialogFragment.Builder();
            // jumpResource 1 opens the picker read-only.
            builder.readOnly = activity.jumpResource == 1;
            builder.addressParam = activity.editAddressBean;
            activity.addressPickerDialog = builder.build();
            activity.addressPickerDialog.setCallback(new AddressParamHandler() {
                @Override
                public void handleParam(BaseAddressParam baseAddressParam) {
                    // On a null param the fields keep their earlier values, but the text is still
                    // rebuilt and the flag is still set below.
                    if (baseAddressParam != null) {
                        activity.provinceName = baseAddressParam.getProvinceName();
                        activity.provinceId = baseAddressParam.getProvinceId();
                        activity.cityName = baseAddressParam.getCityName();
                        activity.cityId = baseAddressParam.getCityId();
                        activity.districtName = baseAddressParam.getDistricName();
                        activity.districtId = baseAddressParam.getDistrictId();
                        activity.streetName = baseAddressParam.getStreetName();
                        activity.streetId = baseAddressParam.getStreetId();
                    }
                    // Joins the four names with single spaces, for example "A B C D".
                    activity.regionSelectView.setRightText(activity.provinceName + " " + activity.cityName + " " + activity.districtName + " " + activity.streetName);
                    // Flag 4 is set to true whatever the callback received, including null.
                    EditAddressActivity.updateValidFlag(activity, 4, true);
                }
            });
        }
        activity.addressPickerDialog.show(activity.getSupportFragmentManager(), "address_picker_dialog");
        // Keyboard is hidden after the dialog is shown, using the region view's window token.
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.regionSelectView.getApplicationWindowToken(), 0);
        }
    }
}
