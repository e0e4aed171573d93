/*
 * Base for the upgrade RPC calls. They go only over short links to the "upgrade.UpgradeExtObj"
 * servant. Each nested subclass fixes its request and response types, names its remote function,
 * and returns a new empty response object from getRspProxy. ReportDeviceRequest sends an
 * InitRequest and expects an UpgradeResponse; ReportPolicyRequest sends a ReportRequest and
 * expects an EmptyMessage.
 */
package com.fenlario.jdnuwa;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

import protocol.Messages.EmptyMessage;
import protocol.Messages.InitRequest;
import protocol.Messages.ReportRequest;
import protocol.Messages.UpgradeResponse;

public abstract class UpgradeRequest<Req extends MessageNano, Rsp extends MessageNano> extends MarsRequest<Req, Rsp> {

    public UpgradeRequest(Req req) {
        super(req);
    }

    @Override
    public boolean longLinkSupport() {
        // Long links are turned off and short links on, so every subclass uses short links only.
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @Override
    public String getServantName() {
        return "upgrade.UpgradeExtObj";
    }

    public static class ReportDeviceRequest extends UpgradeRequest<InitRequest, UpgradeResponse> {

        @Override
        public String getFuncName() {
            return "GetReportDevice";
        }

        public ReportDeviceRequest(InitRequest request) {
            super(request);
        }

        public UpgradeResponse newResponse() {
            return new UpgradeResponse();
        }

        @Override
        public UpgradeResponse getRspProxy() {
            // A new response object is built on each call, not cached.
            return this.newResponse();
        }
    }

    public static class ReportPolicyRequest extends UpgradeRequest<ReportRequest, EmptyMessage> {

        @Override
        public String getFuncName() {
            return "GetReportPolicy";
        }

        public ReportPolicyRequest(ReportRequest request) {
            super(request);
        }

        public EmptyMessage newResponse() {
            return new EmptyMessage();
        }

        @Override
        public EmptyMessage getRspProxy() {
            return this.newResponse();
        }
    }
}
