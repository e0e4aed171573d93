package com.dalvenix.core.cache.network;

import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;

public class HttpRequestHandler extends NetworkRequestHandler<NetworkParams> {

    @Override
    public void handle(NetworkParams params, ResponseCallback<PushWrapper> callback) {
        // An in-flight request for equal params is cancelled first (its callback hears onFinish),
        // so a fresh request carries this callback.
        canHandle(params);
        NetworkRequest2.getOrCreate(params, true).setCallback(callback).start();
    }

    /**
     * Never creates a request. If one is in flight, cancel() cancels its timeout, calls onFinish, and
     * the method returns true.
     */
    @Override
    public boolean canHandle(NetworkParams params) {
        NetworkRequest2 request = NetworkRequest2.getOrCreate(params, false);
        if (request != null) {
            request.cancel();
            return true;
        }
        return false;
    }
}
