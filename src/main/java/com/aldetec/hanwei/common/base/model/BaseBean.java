package com.aldetec.hanwei.common.base.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * The data of an answer that carries nothing beyond its code and message.
 */
public class BaseBean implements INoProguard {
}
