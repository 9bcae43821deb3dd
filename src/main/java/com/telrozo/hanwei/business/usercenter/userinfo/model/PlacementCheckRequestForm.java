package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Form of /v1_user_index/placementCheck; the request needs no fields beyond the session headers.
 */
public class PlacementCheckRequestForm implements INoProguard {
}
