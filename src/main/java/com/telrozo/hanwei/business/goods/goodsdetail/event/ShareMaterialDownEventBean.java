/*
 * Payload carrying one CommonShareBean for material download. The bean may be replaced with
 * setCommonShareBean after construction.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.telrozo.hanwei.common.share.model.CommonShareBean;

/**
 * 做素材下载时使用
 */
public class ShareMaterialDownEventBean extends BaseEventBean {

    public CommonShareBean mCommonShareBean;

    public ShareMaterialDownEventBean(CommonShareBean commonShareBean) {
        mCommonShareBean = commonShareBean;
    }

    public CommonShareBean getCommonShareBean() {
        return mCommonShareBean;
    }

    public void setCommonShareBean(CommonShareBean commonShareBean) {
        mCommonShareBean = commonShareBean;
    }
}
