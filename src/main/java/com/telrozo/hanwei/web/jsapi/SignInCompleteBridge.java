/*
 * Relays a sign-in completion from the page as an event-bus post, with no reply.
 */
package com.telrozo.hanwei.web.jsapi;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import jsbridge.webview.MessageCallback;

public class SignInCompleteBridge extends BridgeHandler {

    /**
     * The activity parameter is accepted but not kept.
     */
    public SignInCompleteBridge(BaseActivity activity) {
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Every observer of this key receives an empty string as the payload.
        LiveEventBus.get().with("event_bus_key_stop_shake_animation").post("");
    }
}
