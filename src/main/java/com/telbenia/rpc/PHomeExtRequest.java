/*
 * Declares one call, GetMainTab, on the phome.PHomeExtObj servant; it takes a TabListRequest and
 * returns a new empty TabConfig from getRspProxy. Transport is long link only, and neither this
 * class nor ProtoRequest overrides getFuncHost, so the host comes from MarsRequest.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import app.trends.ConfigProtos.TabConfig;
import app.trends.ConfigProtos.TabListRequest;

public abstract class PHomeExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    public static class GetMainTabRequest extends PHomeExtRequest<TabListRequest, TabConfig> {
        @Override
        public String getFuncName() {
            return "GetMainTab";
        }

        public GetMainTabRequest(TabListRequest req) {
            super(req);
        }

        public TabConfig newResponse() {
            return new TabConfig();
        }

        @Override
        public TabConfig getRspProxy() {
            return newResponse();
        }
    }

    public PHomeExtRequest(Req req) {
        super(req);
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }
}
