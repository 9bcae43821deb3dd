/*
 * Declares no fields or methods; it only implements INoProguard.
 */
package com.telrozo.hanwei.business.newstart.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class NewStartBean implements INoProguard {
}
