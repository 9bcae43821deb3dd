package com.telrozo.hanwei.business.login;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Event payload posted as "event_bus_login" once a login has finished.
 */
public class LoginEventBusBean implements INoProguard {
}
