package com.telrozo.hanwei.business.usercenter.point.getpointdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 获取的积分红包详情实体类
 */
public class GetPointDetailBean implements INoProguard {
}
