/*
 * Empty type with no fields or methods, only the INoProguard interface.
 */
package com.telrozo.hanwei.business.order.evaluate.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class OrderEvaluateBean implements INoProguard {
	
}
