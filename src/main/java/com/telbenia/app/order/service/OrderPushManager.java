/*
 * Subscribes to server pushes and republishes them as app events. registerListeners ties one
 * shared PushListener to six push ids, each with the message class to decode. Each push is handed
 * to the current handler, cast to its class and posted through CoreEvents; order popups are first
 * parsed into an OrderMessageHolder and wrapped. setHandler must be called before
 * registerListeners, since pushes use the handler field as they arrive.
 */
package com.telbenia.app.order.service;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.util.SafeHandler;

import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels;

import app.room.GameMessages2;
import app.room.RoomMessages3;

import java.util.Map;

/**
 * 处理所有从服务器推送过来的数据
 */
public class OrderPushManager {

    private OrderSessionImpl session;

    /**
     * Read on each push rather than captured at registration, so replacing it redirects later
     * pushes to the new worker handler.
     */
    private SafeHandler handler;

    public void setSession(OrderSessionImpl session) {
        this.session = session;
    }

    public void setHandler(SafeHandler handler) {
        this.handler = handler;
    }

    public void registerListeners() {

        // One listener serves all ids and tells messages apart only by their runtime class.
        PushListener listener = new PushListener();

        PushDispatcher.getInstance().registerProtoListener(
                listener, 400206,
                GameMessages2.PopupInfo.class);
        PushDispatcher.getInstance().registerProtoListener(
                listener, 400207,
                GameMessages2.UnreadCount.class);
        PushDispatcher.getInstance().registerProtoListener(
                listener, 101022,
                GameMessages2.PlayerCard.class);
        PushDispatcher.getInstance().registerProtoListener(
                listener, 400208,
                GameMessages2.MessageNumInfo.class);
        PushDispatcher.getInstance().registerProtoListener(
                listener, 100166,
                RoomMessages3.TimeSync.class);
        PushDispatcher.getInstance().registerProtoListener(
                listener, 400211,
                GameMessages2.UnreadBadge.class);
    }

    /**
     * 协议接收器
     */
    class PushListener implements ProtoListener {

        @Override
        public void onProtoResponse(final int i, final Class aClass,
                                    final MessageNano messageNano, final Map<String, String> map) {
            // The event is built and posted inside the handler's runOrPost rather than directly in
            // this callback.
            handler.runOrPost(new Runnable() {
                @Override
                public void run() {
                    // Class.cast checks the message against the class registered for its id and
                    // throws ClassCastException on a mismatch.
                    Object msg = aClass.cast(messageNano);
                    // An order push is read by the order screens as an OrderBeanWrapper.
                    CoreEvents.post(msg instanceof GameMessages2.PopupInfo ? new OrderModels.OrderBeanWrapper(
                            new OrderMessageHolder().parseOrder((GameMessages2.PopupInfo) msg)) : msg);
                }
            });
        }

    }

}
