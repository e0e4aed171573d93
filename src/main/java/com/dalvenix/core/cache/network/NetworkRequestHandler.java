/*
 * Base for handlers that take NetworkParams requests and answer with PushWrapper responses, fixing
 * PrioritizedRequestHandler's response type.
 */
package com.dalvenix.core.cache.network;

import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;

public abstract class NetworkRequestHandler<Req extends NetworkParams> extends PrioritizedRequestHandler<Req, PushWrapper> {
    public NetworkRequestHandler() {
    }
}
