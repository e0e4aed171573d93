package com.dorratro.tt.websockets;

/**
 * Callbacks for one native websocket handle, dispatched by TWebSocketNativeListener.
 */
public interface ITWebSocketNativeListener {
    void onOpen();

    void onClose();

    void onError();

    void onMessage(byte[] buffer);
}
