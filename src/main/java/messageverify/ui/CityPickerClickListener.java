/*
 * Opens a province/city picker from the bank-select row, building it once and caching it on the
 * activity. Each pick stores the province and city names and ids on the activity and shows the
 * joined names in bankSelect. It then calls updateNextButton with 16 and true. After the picker is
 * shown, the soft keyboard is hidden if the input method is active.
 */
package messageverify.ui;

import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import app.address.param.AddressParamHandler;

/**
 * 省市选择点击事件监听
 */

public class CityPickerClickListener implements SelectSingleView.OnRightClickListener {
    public final MessageVerifyActivity activity;

    public CityPickerClickListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // The callback is attached only when the picker is built, so later clicks reuse the same
        // dialog and handler.
        if (activity.addressPicker == null) {
            AddressPickerDialogFragment.Builder builder = new AddressPickerDialogFragment.Builder();
            builder.showType = AddressPickerDialogFragment.ShowType.PRO_CITY;
            activity.addressPicker = builder.build();
            activity.addressPicker.setCallback(new AddressParamHandler() {
                @Override
                public void handleParam(BaseAddressParam param) {
                    // A null param keeps the previous province and city values. The text and
                    // next-button update below still run with whatever the fields hold.
                    if (null != param) {
                        activity.provinceName = param.getProvinceName();
                        activity.provinceId = param.getProvinceId();
                        activity.cityName = param.getCityName();
                        activity.cityId = param.getCityId();
                    }
                    activity.bankSelect.setRightText(activity.provinceName + activity.cityName);
                    // The branch picker passes 8 in this same call.
                    activity.updateNextButton(16, true);

                }
            });
        }

        //打开选择对话框
        activity.addressPicker.show(activity.getSupportFragmentManager(), "address_picker_dialog");

        //隐藏软键盘
        if (activity.inputMethodManager.isActive()) {
            // The keyboard is dismissed through bankSelect's window token.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.bankSelect.getApplicationWindowToken(), 0);
        }
    }
}
