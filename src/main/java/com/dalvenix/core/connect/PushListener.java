package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

/**
 * Receives a push decoded into the class it was registered with (PushDispatcher.registerPushListener).
 */
public interface PushListener {
    void onPush(int cmdId, MessageNano message, Map<String, String> extras);
}
