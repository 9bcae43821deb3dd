/*
 * Carries two flags, isMain and isQuiteLogin, which are false until set. The getters use the
 * boolean "is" prefix, and the setters are named setMain and setQuiteLogin.
 */
package com.telrozo.hanwei.business.login;

import com.aldetec.hanwei.common.base.INoProguard;

public class LoginActionCancelEventBean implements INoProguard {
    public boolean isMain;
    public boolean isQuiteLogin;

    public boolean isMain() {
        return isMain;
    }

    public boolean isQuiteLogin() {
        return isQuiteLogin;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setQuiteLogin(boolean quiteLogin) {
        isQuiteLogin = quiteLogin;
    }
}
