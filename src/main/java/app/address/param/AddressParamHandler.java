package app.address.param;

import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;

/**
 * 参数处理器
 */
public abstract class AddressParamHandler {

    /**
     * 处理参数
     */
    public abstract void handleParam(BaseAddressParam param);

}
