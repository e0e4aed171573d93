package com.dalvenix.core.connect.mars.client;

/**
 * Receives the long link's pushes, on the long link's receive thread.
 */
public interface MarsMessageListener {
    void onReceiveMessage(int cmdId, byte[] data);
}
