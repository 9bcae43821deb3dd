/*
 * Declares an empty bean marked with INoProguard that carries no fields.
 */
package com.telrozo.hanwei.business.launch.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class LaunchBean implements INoProguard {
}
