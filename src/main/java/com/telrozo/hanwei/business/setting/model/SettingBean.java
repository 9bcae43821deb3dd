/*
 * Empty class that only implements INoProguard; it has no fields or methods.
 */
package com.telrozo.hanwei.business.setting.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class SettingBean implements INoProguard {

}
