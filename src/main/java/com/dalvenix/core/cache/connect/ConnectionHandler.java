/*
 * Network handler that passes each request to the TransmitCenter singleton, which runs it and
 * reports to the callback.
 */
package com.dalvenix.core.cache.connect;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.PushWrapper;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.cache.network.NetworkRequestHandler;

public class ConnectionHandler extends NetworkRequestHandler<NetworkParams> {
    private final Handler handler;

    public ConnectionHandler() {
        this(null);
    }

    public ConnectionHandler(Looper looper) {
        // A null looper, as passed by the no-argument constructor, falls back to the main looper.
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void handle(NetworkParams request, ResponseCallback<PushWrapper> callback) {
        TransmitCenter.getInstance().execute(request, callback);
    }

    @Override
    public boolean canHandle(NetworkParams request) {
        // Has a side effect: any matching request in TransmitCenter is cancelled, and the answer
        // is always false.
        TransmitCenter.getInstance().cancel(request);
        return false;
    }
}
