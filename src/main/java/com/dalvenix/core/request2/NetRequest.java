/*
 * Protobuf-over-HTTP request base. getBody wraps the encoded request, with service name, function
 * name and headers, in a RequestWrapper; onReadResponse unwraps a ResponseWrapper, checks its ret
 * code and decodes the inner response. Subclasses supply the body encoding, the inner decoding and
 * a response prototype through getRspProxy. The servant host is one static value shared by all
 * requests, and the link flags default to short-link only.
 */
package com.dalvenix.core.request2;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.http2.HttpFunction;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.cache.network.NetworkRequestHandler;
import com.dalvenix.core.net.request.NetworkRequest2;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.exception.ResponseException;

import java.util.Map;

public abstract class NetRequest<Req extends MessageNano, Rsp extends MessageNano> extends HttpFunction<Req, Rsp> implements NetworkRequest2 {

    private static String sServantHost = "";
    private long mContext;
    private boolean mShortLinkSupport = true;
    private boolean mLongLinkSupport = false;
    private Req mReq;
    private Rsp mRspProxy;

    public static void setServantHost(String host) {
        sServantHost = host;
    }

    public static String getServantHost() {
        return sServantHost;
    }

    public NetRequest(Req req) {
        super(req);
        // getRspProxy runs before mReq is assigned, so an override that calls getRequest sees null
        // here.
        mRspProxy = getRspProxy();
        mReq = req;
    }

    public NetRequest<Req, Rsp> setContext(long uniqueId) {
        Logger.debug(this, "setContext %d", uniqueId);
        mContext = uniqueId;
        return this;
    }

    public NetRequest<Req, Rsp> preferChannel(boolean longLink) {
        // The two flags are kept mutually exclusive: preferChannel(true) gives long only, and
        // false gives short only.
        mShortLinkSupport = !longLink;
        mLongLinkSupport = longLink;
        return this;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    public String getFuncHost() {
        return "";
    }

    protected abstract byte[] encodeBody() throws Exception;

    protected abstract Rsp readResponseFromUniPacket(byte[] rsp) throws InvalidProtocolBufferNanoException;

    /**
     * 获取请求req包
     * @return 请求包
     */
    public Req getRequest() {
        return mReq;
    }

    /**
     * 获取收到的rsp包model
     * @return rsp包model
     */
    public abstract Rsp getRspProxy();

    /**
     * 获取servant host
     * @return host
     */
    public String getServiceHost() {
        return sServantHost;
    }

    @Override
    public String getCacheKey() {
        // Keyed by function name alone here; MarsRequest adds a path prefix in front.
        return getFuncName();
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public boolean shortLinkSupport() {
        return mShortLinkSupport;
    }

    @Override
    public boolean longLinkSupport() {
        return mLongLinkSupport;
    }

    @Override
    public int getCmdId() {
        return -1;
    }

    @Override
    public Rsp onReadResponse(SyncWrapper wrapper) throws CoreException {
        try {
            Logger.debug(this, "onReadResponse");
            // wrapper.value must be a NetworkResponse or the cast throws. A missing wrapper or
            // body gets code -1, the same code used for decode failures.
            if(wrapper == null || wrapper.value.data == null) {
                Logger.error(this, "rsp data is null");
                throw new ResponseException(-1, "请求异常(-1)");
            }
            // The outer wrapper is decoded first; a malformed buffer lands in the catch below as
            // code -1.
            WireMessages.ResponseWrapper rspWrapper = MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), wrapper.value.data);
            if(rspWrapper.opt != null) {
                // Context options are handed over before ret is checked, so they arrive even with
                // a server error.
                onReadContext(rspWrapper.opt);
            }
            if(rspWrapper.ret != 0) {
                // Example: ret 1001 with desc "busy" becomes a ResponseException with code 1001.
                // This throw escapes the catch below, which handles only decode errors, and a
                // wrapper without ret counts as 0 and passes.
                throw new ResponseException(rspWrapper.ret, rspWrapper.desc);
            }

            // The inner rsp bytes are decoded by the subclass; ProtoRequest, for example, merges
            // them into getRspProxy().
            return readResponseFromUniPacket(rspWrapper.rsp);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.warn(this, "decode error:%s", e.getMessage());
            throw new ResponseException(-1, "请求异常(-1)");
        }
    }

    /**
     * Hook for the response's opt map; it does nothing unless overridden.
     */
    protected void onReadContext(Map<String, String> opt) {

    }

    @Override
    public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
        if(e.getCause() instanceof VolleyError) {
            // Volley failures still at the default code 0 are given -1, matching the other
            // transport failures.
            if(e.getErrorCode() == 0) {
                e.setErrorCode(-1);
            }
        }
        // The flag is true for every handler except a NetworkRequestHandler.
        doDeliverError(e, !(handler instanceof NetworkRequestHandler));
    }

    @Override
    public byte[] getBody() {
        try {
            Logger.debug(this, "getBody");
            WireMessages.RequestWrapper request = new WireMessages.RequestWrapper();
            // Example: servant host svc and servant name User give obj svc.User. func is the
            // function host, empty unless overridden, followed by the function name.
            request.obj = String.format("%s.%s", getServiceHost(), getServantName());
            request.func = String.format("%s%s", getFuncHost(), getFuncName());
            request.req = encodeBody();
            if(request.req == null) {
                // A null encoding is treated as empty, which RequestWrapper then leaves out of the
                // wire form.
                request.req = new byte[0];
            }
            // The headers sent at the HTTP level are also copied into the wrapper's opt map.
            request.opt = getHeaders();
            // The buffer is sized from getSerializedSize, so writeTo must fill it exactly.
            byte[] body = new byte[request.getSerializedSize()];
            CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(body);
            request.writeTo(output);
            return body;
        } catch (Exception e) {
            // Any failure, including one from encodeBody, is reported through crashIfDebug, and an
            // empty body is returned instead of throwing.
            CoreEvents.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("url = ");
        str.append(getUrl());
        str.append(", servantName = ");
        str.append(getServiceHost() + "." + getServantName());
        str.append(", funcHost = ");
        str.append(getFuncHost());
        str.append(", funcName = ");
        str.append(getFuncName());
        str.append(", long = ");
        str.append(longLinkSupport());
        Req reqProxy = getRequest();
        if(reqProxy != null) {
            str.append("\nrequest --- ");
            str.append(requestToString(reqProxy));
        }
        str.append("\n[addr:" + super.toString() + "]");
        return str.toString();
    }

    protected String requestToString(Req req) {
        return String.valueOf(req);
    }

    @Override
    public Class<? extends Rsp> getResponseType() {
        // The class of the prototype captured at construction, or null when getRspProxy gave null.
        return mRspProxy == null ? null : (Class<? extends Rsp>) mRspProxy.getClass();
    }

    private static final String PROTOCOL_CONTENT_TYPE = "application/protobuf/base64";
}
