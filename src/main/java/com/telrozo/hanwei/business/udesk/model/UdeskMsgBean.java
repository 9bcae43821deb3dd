/*
 * Declares an empty bean type that has no fields or methods.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class UdeskMsgBean implements INoProguard {
}
