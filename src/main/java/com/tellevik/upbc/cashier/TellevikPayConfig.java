/*
 * Process-wide payment settings: every setter writes to, and every getter reads from, the static
 * payConfig instance, and each setter returns it, so calls chain from builder() and settings made
 * through any instance are shared. The settings hold the WeChat API object, an H5 flag, the
 * environment and the set of channels to exclude.
 */
package com.tellevik.upbc.cashier;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TellevikPayConfig {
    public static TellevikPayConfig payConfig = new TellevikPayConfig();

    public static TellevikPayConfig builder() {
        return payConfig;
    }

    public IWXAPI iwxapi;
    public boolean enablePgH5 = false;
    public TellevikEnv env = TellevikEnv.PRO;
    /**
     * Channels added here are left out of the list that PayProcess.loadChannels builds.
     */
    public Set<TellevikPayChannel> payChannelSet = new HashSet<>();

    public IWXAPI getIWXAPI() {
        return payConfig.iwxapi;
    }

    public boolean isEnablePgH5() {
        return payConfig.enablePgH5;
    }

    public TellevikEnv getEnv() {
        return payConfig.env;
    }

    public Set<TellevikPayChannel> getPayChannelSet() {
        return payConfig.payChannelSet;
    }

    public TellevikPayConfig createWXAPI(Context context, String appId) {
        payConfig.iwxapi = WXAPIFactory.createWXAPI(context, appId);
        return payConfig;
    }

    public TellevikPayConfig enablePgH5(boolean enable) {
        payConfig.enablePgH5 = enable;
        return payConfig;
    }

    public TellevikPayConfig env(TellevikEnv env) {
        payConfig.env = env;
        return payConfig;
    }

    /**
     * Adds cumulatively and never clears: filter(WXPAY) then filter(ALIPAY) excludes both, and a
     * null array is skipped.
     */
    public TellevikPayConfig filter(TellevikPayChannel ... params) {
        if (params != null) {
            payConfig.payChannelSet.addAll(Arrays.asList(params));
        }
        return payConfig;
    }

}
