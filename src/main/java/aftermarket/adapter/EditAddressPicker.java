/*
 * Receives the result of the region picker and copies it into the edit-address activity. The
 * province, city, district and street ids and names go into the activity's address bean, which is
 * created first when absent, and the four names also go into the activity's own name fields. The
 * text on the region row is then rebuilt from those name fields.
 */
package aftermarket.adapter;

import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketAddressBean;
import com.telrozo.hanwei.business.aftermarket.mine.ui.AfterMarketEditAddressActivity;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;

import app.address.param.AddressParamHandler;

/**
 * 类名: EditAddressPicker</br>
 * 描述: 城市选择监听 </br>
 */
public class EditAddressPicker extends AddressParamHandler {

    /**
     * Activity whose address bean, name fields and region row this handler writes; it is held for
     * the handler's whole life.
     */
    public final AfterMarketEditAddressActivity activity;

    public EditAddressPicker(AfterMarketEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleParam(BaseAddressParam param) {
        // With a null param nothing is copied, and the row text below is rebuilt from the names
        // the activity already holds.
        if (param != null) {
            if (activity.addressInfo == null) {
                activity.addressInfo = new AfterMarketAddressBean();
            }
            activity.addressInfo.setProvinceId(param.getProvinceId());
            activity.addressInfo.setProvinceName(param.getProvinceName());
            activity.addressInfo.setCityName(param.getCityName());
            activity.addressInfo.setCityId(param.getCityId());
            activity.addressInfo.setDistricName(param.getDistricName());
            activity.addressInfo.setDistrictId(param.getDistrictId());
            activity.addressInfo.setStreetName(param.getStreetName());
            activity.addressInfo.setStreetId(param.getStreetId());

            activity.provinceName = param.getProvinceName();
            activity.cityName = param.getCityName();
            activity.districtName = param.getDistricName();
            activity.streetName = param.getStreetName();
        }
        // When the province and city names are equal the city is left out: province "A", city "A",
        // district "D", street "S" shows "A D S". Otherwise all four names are joined by single
        // spaces.
        if (activity.provinceName.equals(activity.cityName)) {
            activity.regionSelectView.setRightText(activity.provinceName + " " + activity.districtName + " " + activity.streetName);
        } else {
            activity.regionSelectView.setRightText(activity.provinceName + " " + activity.cityName + " " + activity.districtName + " " + activity.streetName);
        }
    }
}
