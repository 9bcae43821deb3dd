/*
 * Keeps a map from event id to listener list and calls each listener registered for an id when
 * that id is dispatched. addListener creates the list for an id on first use and skips a listener
 * already in it, judged by equals. dispatchEvent passes the same payload to each non-null
 * listener, last registered first. Ids with no listeners are ignored.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情事件中心
 */
public class GoodsDetailEventCenter implements Serializable {

    public HashMap<String, List<BaseGoodsDetaileEvent>> eventListeners = new HashMap<>();

    public void addListener(String eventid, BaseGoodsDetaileEvent env) {
        if (eventListeners != null) {
            if (eventListeners.containsKey(eventid)) {
                List<BaseGoodsDetaileEvent> eventList = eventListeners.get(eventid);
                // If a null list is stored under the key, the listener is dropped without being
                // added.
                if (eventList != null && !eventList.contains(env)) {
                    eventList.add(env);
                }
            } else {
                List<BaseGoodsDetaileEvent> eventList = new ArrayList<BaseGoodsDetaileEvent>();
                eventList.add(env);
                eventListeners.put(eventid, eventList);
            }
        } else {
            // Recreates the map when the public field has been set to null from outside.
            eventListeners = new HashMap<>(16);
            List<BaseGoodsDetaileEvent> eventList = new ArrayList<BaseGoodsDetaileEvent>();
            eventList.add(env);
            eventListeners.put(eventid, eventList);
        }
    }

    public void dispatchEvent(String eventid, BaseEventBean eventBean) {
        if (!eventListeners.containsKey(eventid)) {
            return;
        }
        List<BaseGoodsDetaileEvent> eventList = eventListeners.get(eventid);
        if (eventList != null && eventList.size() > 0) {
            // Iterates backwards: with listeners [A, B, C], C is called first and A last.
            for (int i = eventList.size(); --i >= 0; ) {
                BaseGoodsDetaileEvent env = eventList.get(i);
                if (null != env) {
                    if (env instanceof AbsGoodsDetailEnvent) {
                        AbsGoodsDetailEnvent absGoodsDetailEnvent = (AbsGoodsDetailEnvent) env;
                        env.onEvent(eventBean);
                    } else {
                        env.onEvent(eventBean);
                    }
                }
            }
        }
    }
}
