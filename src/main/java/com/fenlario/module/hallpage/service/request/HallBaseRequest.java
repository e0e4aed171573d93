/*
 * Defines a family of requests that share one servant name and the same link settings. Each nested
 * class fixes only a function name and its request and response message types. The caller passes
 * the request message to the constructor, which hands it to MarsRequest. getRspProxy returns a
 * new, empty instance of the response type on each call.
 */
package com.fenlario.module.hallpage.service.request;

import app.trends.ConfigProtos;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

public abstract class HallBaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends MarsRequest<Req, Rsp> {
    public HallBaseRequest(Req request) {
        super(request);
    }

    /**
     * Every nested request inherits this servant name, so the only thing that tells the calls
     * apart is getFuncName.
     */
    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    /**
     * No nested class overrides these two flags, so every request in the family reports short-link
     * support off and long-link support on.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Sends a PageRequest under the function name HomeNav and expects a PageConfig in return.
     */
    public static class HomeNavRequest extends HallBaseRequest<ConfigProtos.PageRequest, ConfigProtos.PageConfig> {

        @Override
        public String getFuncName() {
            return "HomeNav";
        }

        public HomeNavRequest(ConfigProtos.PageRequest pageRequest) {
            super(pageRequest);
        }

        /**
         * Delegates to createResponse, so each call yields a separate empty PageConfig rather than
         * one shared object.
         */
        @Override
        public ConfigProtos.PageConfig getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.PageConfig createResponse() {
            return new ConfigProtos.PageConfig();
        }
    }

    /**
     * Sends a ModuleListRequest under HomeMod and expects a ModuleList.
     */
    public static class HomeModRequest extends HallBaseRequest<ConfigProtos.ModuleListRequest, ConfigProtos.ModuleList> {


        @Override
        public String getFuncName() {
            return "HomeMod";
        }

        public HomeModRequest(ConfigProtos.ModuleListRequest navRequest) {
            super(navRequest);
        }

        @Override
        public ConfigProtos.ModuleList getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.ModuleList createResponse() {
            return new ConfigProtos.ModuleList();
        }
    }

    /**
     * Sends a NavEntry under HomeCtrlBtn and expects a RouteItem.
     */
    public static class HomeCtrlBtnRequest extends HallBaseRequest<ConfigProtos.NavEntry, ConfigProtos.RouteItem> {

        @Override
        public String getFuncName() {
            return "HomeCtrlBtn";
        }

        public HomeCtrlBtnRequest(ConfigProtos.NavEntry navEntry) {
            super(navEntry);
        }

        @Override
        public ConfigProtos.RouteItem getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.RouteItem createResponse() {
            return new ConfigProtos.RouteItem();
        }
    }

    /**
     * Sends a TypeInfo under ClearHomeFootPrint and expects a FlagConfig.
     */
    public static class ClearHomeFootPrintRequest extends HallBaseRequest<ConfigProtos.TypeInfo, ConfigProtos.FlagConfig> {

        @Override
        public String getFuncName() {
            return "ClearHomeFootPrint";
        }

        public ClearHomeFootPrintRequest(ConfigProtos.TypeInfo typeInfo) {
            super(typeInfo);
        }

        @Override
        public ConfigProtos.FlagConfig getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.FlagConfig createResponse() {
            return new ConfigProtos.FlagConfig();
        }
    }

    /**
     * Sends a LocationResult under PeopleNearby and expects an IntervalConfig.
     */
    public static class PeopleNearbyRequest extends HallBaseRequest<ConfigProtos.LocationResult, ConfigProtos.IntervalConfig> {

        @Override
        public String getFuncName() {
            return "PeopleNearby";
        }

        public PeopleNearbyRequest(ConfigProtos.LocationResult locationResult) {
            super(locationResult);
        }

        @Override
        public ConfigProtos.IntervalConfig getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.IntervalConfig createResponse() {
            return new ConfigProtos.IntervalConfig();
        }
    }

    /**
     * Request under LocationOff; the generic arguments fix the request and response message types
     * exactly as written here.
     */
    public static class LocationOffRequest extends HallBaseRequest<ConfigProtos.EmptyResponse, ConfigProtos.EmptyRequest> {

        @Override
        public String getFuncName() {
            return "LocationOff";
        }

        public LocationOffRequest(ConfigProtos.EmptyResponse emptyResponse) {
            super(emptyResponse);
        }

        @Override
        public ConfigProtos.EmptyRequest getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.EmptyRequest createResponse() {
            return new ConfigProtos.EmptyRequest();
        }
    }

    /**
     * Sends a FriendRequest under FriendDistance and expects a DistanceInfo, built fresh by
     * createResponse on each getRspProxy call.
     */
    public static class FriendDistanceRequest extends HallBaseRequest<ConfigProtos.FriendRequest, ConfigProtos.DistanceInfo> {

        @Override
        public String getFuncName() {
            return "FriendDistance";
        }

        public FriendDistanceRequest(ConfigProtos.FriendRequest friendRequest) {
            super(friendRequest);
        }

        @Override
        public ConfigProtos.DistanceInfo getRspProxy() {
            return createResponse();
        }

        public ConfigProtos.DistanceInfo createResponse() {
            return new ConfigProtos.DistanceInfo();
        }
    }

}
