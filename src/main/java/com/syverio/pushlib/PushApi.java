/*
 * Groups three click callbacks under one parent type, so a single PushApi reference can hold any
 * of them. Only PushClickApi returns a value; the other two just react to the tap.
 */
package com.syverio.pushlib;

import android.content.Context;

/**
 * What the app answers to a push: each kind of click is handed to the implementation registered
 * with PushApiHelper.
 */
public interface PushApi {

    /**
     * A tap on a push notification; returns true when the default handling should still run.
     */
    interface PushClickApi extends PushApi {
        boolean onPushClick(Context context, CustomPushMsgInfo info);
    }

    /**
     * A tap on the notification built for a pass-through message.
     */
    interface PassThroughPushClickApi extends PushApi {
        void onThroughPushClick(Context context, CustomPushMsgInfo info);
    }

    /**
     * A tap on a notification delivered through a phone maker's channel; customContent is the
     * message's JSON.
     */
    interface ManufacturerPushClickApi extends PushApi {
        /**
         * Receives raw text rather than a parsed CustomPushMsgInfo, so the implementation has to
         * parse it itself.
         */
        void onPushClick(Context context, String customContent);
    }
}
