/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class DetectorBean implements INoProguard {

}
