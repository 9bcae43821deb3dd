/*
 * Declares no fields or methods, so deserializing JSON into it keeps none of the body's data.
 */
package com.telrozo.hanwei.business.usercenter.collect.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class CollectEmptyBean implements INoProguard {
}
