/*
 * Sends pushed ConfigRequest messages to the event bus. Creating the listener registers it with
 * the PushDispatcher singleton for command 505001, decoded as ConfigRequest, and each push is
 * wrapped in an UpdateEvent and posted through CoreEvents.
 */
package com.fenlario.jdnuwa;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.CoreEvents;

import protocol.Messages.ConfigRequest;

import java.util.Map;

public class UpgradePushListener implements ProtoListener {

    public UpgradePushListener() {
        PushDispatcher.getInstance().registerProtoListener(UpgradePushListener.this, 505001,
                ConfigRequest.class);
    }

    @Override
    public void onProtoResponse(int cmdId, Class messageClass, MessageNano messageNano, Map<String, String> extras) {
        // The cast holds because registration tied this command to ConfigRequest.
        ConfigRequest configRequest = (ConfigRequest) messageNano;
        CoreEvents.post(new UpdateEvents.UpdateEvent(configRequest));
    }
}
