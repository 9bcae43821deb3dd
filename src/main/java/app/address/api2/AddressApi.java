package app.address.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.widget.addresspicker.bean.AddressDataRequestForm;
import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Declares the region list request used by the address picker view model.
 */
public interface AddressApi {

    /**
     * 获取地区列表
     */
    @l_2("/v1_area_list/getById")
    i_2<GeneralEntity<RegionListBean>> queryRegions(@a_2 AddressDataRequestForm body);
}
