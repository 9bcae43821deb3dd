/*
 * Request body with a single promotion code that fastjson writes under the key promotion_code;
 * TrainConsultantDialogFragment creates one eagerly as its nickNameForm field.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class GetNickNameRequestForm implements INoProguard {

    @JSONField(name = "promotion_code")
    public String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
