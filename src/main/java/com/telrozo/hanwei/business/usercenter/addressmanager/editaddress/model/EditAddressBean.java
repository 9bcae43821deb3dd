package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * 新增收货地址返回后台数据
 */
public class EditAddressBean implements INoProguard{
}
