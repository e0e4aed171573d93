package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

/**
 * Receives a server push that PushDispatcher has decoded into the class it was registered with.
 */
public interface PushListener {
    void onPush(int uri, MessageNano push, Map<String, String> extras);
}
