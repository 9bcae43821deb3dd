/*
 * Request body for assigning a training consultant, with three string fields that fastjson maps to
 * placement_cp_id, join_type and user_id. TrainConsultantDialogFragment fills all three through
 * the setters before passing the form to UserInfoViewModel.setPlacementCpId. Its automatic flow
 * sends an empty placement id with join type "auto".
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class TrainConsultantRequestForm implements INoProguard {

    @JSONField(name = "placement_cp_id")
    public String placementCpId;
    /**
     * 申请方式(auto:自动分配)
     */
    @JSONField(name = "join_type")
    public String joinType;
    @JSONField(name = "user_id")
    public String userId;

    public String getJoinType() {
        return joinType;
    }

    public String getPlacementCpId() {
        return placementCpId;
    }

    public String getUserId() {
        return userId;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setPlacementCpId(String placementCpId) {
        this.placementCpId = placementCpId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
