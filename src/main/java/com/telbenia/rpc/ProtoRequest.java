/*
 * Common parent of the six servant base classes in these files: it forwards the request message to
 * MarsRequest and turns useMarsFirst off, which no subclass here changes.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

public abstract class ProtoRequest<Req extends MessageNano, Rsp extends MessageNano> extends MarsRequest<Req, Rsp> {
    public static final String CONTENT_TYPE_BASE64 = "application/protobuf/base64";

    @Override
    protected boolean useMarsFirst() {
        return false;
    }

    public ProtoRequest(Req req) {
        super(req);
    }
}
