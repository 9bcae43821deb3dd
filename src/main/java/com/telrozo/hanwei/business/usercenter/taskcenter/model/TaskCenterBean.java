/*
 * Empty model type with no fields or methods; it only implements INoProguard.
 */
package com.telrozo.hanwei.business.usercenter.taskcenter.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class TaskCenterBean implements INoProguard {
}
