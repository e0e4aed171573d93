/*
 * Declares the remote calls of the crack-egg feature as request descriptors, each pairing a nano
 * protobuf request type with its response type. The abstract base fixes what every call shares:
 * the servant name, an empty function host, and long-link-only transport. Each nested subclass
 * adds only a function name, plus a getRspProxy that hands back a new, empty response message
 * built by newResponse. To add a call, subclass with the two message types and a function name;
 * nothing else needs overriding.
 */
package com.telbenia.app.eggstore;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

import app.room.RoomMessages;

public abstract class CrackEggRequest<Req extends MessageNano, Rsp extends MessageNano> extends
        MarsRequest<Req, Rsp> {

    public CrackEggRequest(Req req) {
        super(req);
    }

    /**
     * Returns the empty string for every nested call, since none of them override it.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "crackegg.CrackEggExtObj";
    }

    /**
     * These two flags together declare the calls long-link only; no subclass here overrides either
     * one.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }


    /**
     * Takes an EmptyInfo request and answers with a ThemeList.
     */
    public static class ThemeRequest extends CrackEggRequest<RoomMessages.EmptyInfo, RoomMessages.ThemeList> {

        public ThemeRequest(RoomMessages.EmptyInfo req) {
            super(req);
        }

        /**
         * Builds a new ThemeList on each call rather than reusing one, so every response starts
         * empty.
         */
        @Override
        public RoomMessages.ThemeList getRspProxy() {
            return newResponse();
        }

        public RoomMessages.ThemeList newResponse() {
            return new RoomMessages.ThemeList();
        }

        @Override
        public String getFuncName() {
            return "GetCrackTheme";
        }
    }

    /**
     * Takes an EmptyReply message as its request and answers with a Banner2.
     */
    public static class CopywritingRequest extends CrackEggRequest<RoomMessages.EmptyReply, RoomMessages.Banner2> {

        public CopywritingRequest(RoomMessages.EmptyReply req) {
            super(req);
        }

        @Override
        public RoomMessages.Banner2 getRspProxy() {
            return newResponse();
        }

        public RoomMessages.Banner2 newResponse() {
            return new RoomMessages.Banner2();
        }

        @Override
        public String getFuncName() {
            return "GetCrackCopywriting";
        }
    }


    /**
     * Takes an EmptyRequest and answers with a TimeInfo.
     */
    public static class TimeRequest extends CrackEggRequest<RoomMessages.EmptyRequest, RoomMessages.TimeInfo> {


        public TimeRequest(RoomMessages.EmptyRequest req) {
            super(req);
        }

        @Override
        public RoomMessages.TimeInfo getRspProxy() {
            return newResponse();
        }

        public RoomMessages.TimeInfo newResponse() {
            return new RoomMessages.TimeInfo();
        }

        @Override
        public String getFuncName() {
            return "GetCrackTime";
        }
    }

    /**
     * Sends an OpTypeRequest; the response type is ShiftOpRequest, used as it stands.
     */
    public static class ShiftRequest extends CrackEggRequest<RoomMessages.OpTypeRequest, RoomMessages.ShiftOpRequest> {


        public ShiftRequest(RoomMessages.OpTypeRequest req) {
            super(req);
        }

        @Override
        public RoomMessages.ShiftOpRequest getRspProxy() {
            return newResponse();
        }

        public RoomMessages.ShiftOpRequest newResponse() {
            return new RoomMessages.ShiftOpRequest();
        }

        @Override
        public String getFuncName() {
            return "GetShift";
        }
    }

    /**
     * Sends a CrackSetting and receives an AwardsResponse.
     */
    public static class CrackRequest extends CrackEggRequest<RoomMessages.CrackSetting, RoomMessages.AwardsResponse> {


        public CrackRequest(RoomMessages.CrackSetting req) {
            super(req);
        }

        @Override
        public RoomMessages.AwardsResponse getRspProxy() {
            return newResponse();
        }

        public RoomMessages.AwardsResponse newResponse() {
            return new RoomMessages.AwardsResponse();
        }

        @Override
        public String getFuncName() {
            return "CrackEgg";
        }
    }


}
