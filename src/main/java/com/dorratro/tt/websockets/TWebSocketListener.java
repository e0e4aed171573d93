/*
 * Declares callbacks for open, close, incoming binary message and error of a TWebSocket.
 */
package com.dorratro.tt.websockets;

public interface TWebSocketListener {

    void onOpen(TWebSocket webSocket);

    void onClose(TWebSocket webSocket);

    void onMessage(TWebSocket webSocket, byte[] msg);

    void onError(TWebSocket webSocket);

}
