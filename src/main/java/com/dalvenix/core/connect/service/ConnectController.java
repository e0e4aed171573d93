/*
 * Controls the long-link connection: session credentials, start, stop, reconnect, auth state,
 * heartbeat and network quality reads.
 */
package com.dalvenix.core.connect.service;

public interface ConnectController {
    void setToken(String token);

    void setUid(long uid);

    void checkAndStartService();

    boolean isLongLinkConnected();

    void stopConnect();

    void setIsAuthed(boolean isAuthed);

    ConnectEvents.NetworkQuality getNetworkQuality();

    void triggerHeartBeat();

    void reconnect();
}
