/*
 * Handles the save tap on the address screen. It debounces the tap and requires an 11-character
 * mobile number. It then fills the activity's shared requestForm from the inputs and the picked
 * region ids. One of three view model calls is chosen: set default, update, or add. Each call
 * reports failure through a callback, and success through a LiveData observer that is attached
 * once per result.
 */
package app.address.ui;

import e.toolkit.common.FastClickUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui.EditAddressActivity;


/**
 * 保存地址点击监听
 */
public class SaveAddressClickListener implements View.OnClickListener {

    public final EditAddressActivity activity;

    public SaveAddressClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that FastClickUtils reports as too close together.
        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Length is measured before trimming, so " 1234567890" passes the check and is then sent
        // with 10 digits.
        if (activity.mobileInput.getEditTextContent().length() == 11) {
            // 加载动画
            activity.showCommonLoading();

            // 设置请求数据
            activity.requestForm.setName(activity.nameInput.getEditTextContent().trim());
            activity.requestForm.setMobile(activity.mobileInput.getEditTextContent().trim());
            activity.requestForm.setAddress(activity.detailAddressInput.getText().toString().trim());
            // The region ids come from the picker callback; if nothing was picked they keep
            // whatever values the activity already holds.
            activity.requestForm.setProvinceId(activity.provinceId);
            activity.requestForm.setCityId(activity.cityId);
            activity.requestForm.setDistrictId(activity.districtId);
            activity.requestForm.setStreetId(activity.streetId);

            // 发送请求
            if (activity.editAddressBean != null) {
                // jumpResource 1 with an existing bean only sets the default. It sends OslSeq and
                // does not set isDefault from the checkbox.
                if (activity.jumpResource == 1) {
                    activity.requestForm.setOslSeq(activity.editAddressBean.getOslSeq());
                    activity.viewModel.setDefaultAddress(
                            activity.requestForm,
                            (throwable, code, message) -> activity.onUpdateFailure(throwable, code, message));
                    // The observer is added only once, so a value already held is not delivered
                    // again to a new observer on a later tap.
                    if (!activity.viewModel.defaultResult.hasObservers()) {
                        activity.viewModel.defaultResult.observe(
                                activity,
                                baseBean -> activity.onUpdateSuccess(baseBean));
                    }
                } else {//其他类型
                    // The checkbox is mapped to 1 when checked and 0 when not.
                    activity.requestForm.setIsDefault(activity.defaultCheckBox.isChecked() ? 1 : 0);
                    activity.viewModel.updateAddress(
                            activity.requestForm,
                            (throwable, code, message) -> activity.onSaveFailure(throwable, code, message));
                    // Same single-observer guard as the default branch, so onEditSuccess is
                    // registered once for the activity's lifetime.
                    if (!activity.viewModel.updateResult.hasObservers()) {
                        activity.viewModel.updateResult.observe(
                                activity,
                                baseBean -> activity.onEditSuccess(baseBean));
                    }
                }
            } else {
                // A null editAddressBean means a new address, so it goes to addAddress.
                activity.requestForm.setIsDefault(activity.defaultCheckBox.isChecked() ? 1 : 0);
                activity.viewModel.addAddress(
                        activity.requestForm,
                        (throwable, code, message) -> activity.onSaveFailure(throwable, code, message));
                if (!activity.viewModel.addResult.hasObservers()) {
                    activity.viewModel.addResult.observe(
                            activity,
                            editAddressBean -> activity.onAddSuccess(editAddressBean));
                }
            }
        } else {
            // No loading is shown and no request is sent when the length is not 11.
            activity.showMessage(activity.getResources().getString(R.string.correct_mobile_hint));
        }
    }
}
