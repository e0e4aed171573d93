/*
 * Default protobuf body handling for NetRequest: the request message is serialized as the inner
 * req bytes, and the inner rsp bytes are merged into the response prototype.
 */
package com.dalvenix.core.request2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.net.request.NetworkRequest2;

public abstract class ProtoRequest<Req extends MessageNano, Rsp extends MessageNano> extends NetRequest<Req, Rsp> implements NetworkRequest2 {

    public ProtoRequest(Req req) {
        super(req);
    }

    @Override
    public Rsp readResponseFromUniPacket(byte[] packetData) throws InvalidProtocolBufferNanoException {
        Rsp rspProxy = getRspProxy();
        // With no prototype there is no decoded response: null is returned, and onReadResponse
        // passes it on.
        if(rspProxy == null) {
            return null;
        }
        return MessageNano.mergeFrom(getRspProxy(), packetData);
    }

    @Override
    public byte[] encodeBody() throws Exception {
        Req req = getRequest();
        if(req == null) {
            // A null request yields an empty body, which the wrapper then omits.
            return new byte[0];
        }
        byte[] body = new byte[req.getSerializedSize()];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(body);
        req.writeTo(output);
        return body;
    }

}
